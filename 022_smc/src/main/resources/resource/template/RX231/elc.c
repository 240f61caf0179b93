/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable the event link function */
    ELC.ELCR.BIT.ELCON = 0U;
<#if INT1_PRI>

    /* Event link interrupt 1 (ELSR18I): disable, then set its priority */
    IEN(ELC, ELSR18I) = 0U;
    IPR(ELC, ELSR18I) = ${INT1_PRI};
</#if>
<#if INT2_PRI>

    /* Event link interrupt 2 (ELSR19I): disable, then set its priority */
    IEN(ELC, ELSR19I) = 0U;
    IPR(ELC, ELSR19I) = ${INT2_PRI};
</#if>
<#if INTL_PRI>

    /* Event link interrupt L (ELSR8I): disable, then set its priority */
    IEN(ELC, ELSR8I) = 0U;
    IPR(ELC, ELSR8I) = ${INTL_PRI};
</#if>
<#foreach var_link in getSubTag()>
<#if ELC_LINK>

    /* ${DES_NAME}: started by event ${SRC_EVT} */
    ELC.${ELSR_REG}.BYTE = ${SRC_EVT};
<#if OP_REG != "-">
    ELC.${OP_REG}.BIT.${OP_BIT} = ${OP_VAL};
</#if>
</#if>
<#if PORT_LINK>

    /* ${DES_PORT}: driven by event ${SRC_EVT} */
    ELC.${ELSR_PORT}.BYTE = ${SRC_EVT};
    ELC.${OP_REG}.BIT.${OP_BIT} = ${OP_VAL};
</#if>
</#foreach>
<#if PORT_GRP1 == "EN">

    /* Port group 1: pins that the event link drives */
    ELC.PGR1.BYTE = 0x${PGR1_VAL}U;
</#if>
<#if PORT_GRP2 == "EN">

    /* Port group 2: pins that the event link drives */
    ELC.PGR2.BYTE = 0x${PGR2_VAL}U;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT1_PRI>
    /* Clear and enable event link interrupt 1 */
    IR(ELC, ELSR18I) = 0U;
    IEN(ELC, ELSR18I) = 1U;

</#if>
<#if INT2_PRI>
    /* Clear and enable event link interrupt 2 */
    IR(ELC, ELSR19I) = 0U;
    IEN(ELC, ELSR19I) = 1U;

</#if>
<#if INTL_PRI>
    /* Clear and enable event link interrupt L */
    IR(ELC, ELSR8I) = 0U;
    IEN(ELC, ELSR8I) = 1U;

</#if>
    /* Enable the event link function */
    ELC.ELCR.BIT.ELCON = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the event link function */
    ELC.ELCR.BIT.ELCON = 0U;
<#if INT1_PRI>

    /* Disable event link interrupt 1 */
    IEN(ELC, ELSR18I) = 0U;
</#if>
<#if INT2_PRI>

    /* Disable event link interrupt 2 */
    IEN(ELC, ELSR19I) = 0U;
</#if>
<#if INTL_PRI>

    /* Disable event link interrupt L */
    IEN(ELC, ELSR8I) = 0U;
</#if>
}

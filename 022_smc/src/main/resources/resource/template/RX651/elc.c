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

    /* Event link interrupt 1 (ELSR18I, interrupt B source 80) on interrupt B vector ${INT1_VECT}: disable, select the source, then set its priority */
    IEN(PERIB, INTB${INT1_VECT}) = 0U;
    ICU.${INT1_SLIBR}${INT1_VECT}.BYTE = 0x50U;
    IPR(PERIB, INTB${INT1_VECT}) = ${INT1_PRI};
</#if>
<#if INT2_PRI>

    /* Event link interrupt 2 (ELSR19I, interrupt B source 81) on interrupt B vector ${INT2_VECT}: disable, select the source, then set its priority */
    IEN(PERIB, INTB${INT2_VECT}) = 0U;
    ICU.${INT2_SLIBR}${INT2_VECT}.BYTE = 0x51U;
    IPR(PERIB, INTB${INT2_VECT}) = ${INT2_PRI};
</#if>
<#foreach var_link in getSubTag()>
<#if ELC_LINK>

    /* ${DES_NAME}: linked to event ${SRC_EVT} */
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

    /* Port group 1 (PB pins present: 0x${PDBF1_MASK}): pins that the event link drives */
    ELC.PGR1.BYTE = 0x${PGR1_VAL}U;
</#if>
<#if PORT_GRP2 == "EN">

    /* Port group 2 (PE pins present: 0x${PDBF2_MASK}): pins that the event link drives */
    ELC.PGR2.BYTE = 0x${PGR2_VAL}U;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT1_PRI>
    /* Clear and enable event link interrupt 1 */
    IR(PERIB, INTB${INT1_VECT}) = 0U;
    IEN(PERIB, INTB${INT1_VECT}) = 1U;

</#if>
<#if INT2_PRI>
    /* Clear and enable event link interrupt 2 */
    IR(PERIB, INTB${INT2_VECT}) = 0U;
    IEN(PERIB, INTB${INT2_VECT}) = 1U;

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
    IEN(PERIB, INTB${INT1_VECT}) = 0U;
</#if>
<#if INT2_PRI>

    /* Disable event link interrupt 2 */
    IEN(PERIB, INTB${INT2_VECT}) = 0U;
</#if>
}

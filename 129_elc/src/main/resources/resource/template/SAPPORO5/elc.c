/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop the event link function while the links are set */
    R_ELC->ELCR = _00_ELC_ELCON_DISABLE;
<#foreach var_link in getSubTag()>
<#if ELSELR_NUMBER>
    /* ${ELSELR_RESOURCE} event */
    ${ELSELR_NUMBER} = ${ELSELR_VALUE}U;
</#if>
</#foreach>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    R_ELC->ELCR = _80_ELC_ELCON_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    R_ELC->ELCR = _00_ELC_ELCON_DISABLE;
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if TRG_INT == "enable">

/* INTTRG: TRGGRA/TRGGRB compare match (IMFA, IMFB) or overflow (OVF) of TRGSR */
void r_${ConfigurationName}_interrupt(void)
{
    uint8_t status = TRGSR;
    TRGSR = (uint8_t)(status & (uint8_t)~_${ConfigurationName}_IER_VALUE);
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>

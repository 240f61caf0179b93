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
<#if TRD_INT == "enable">

/* INTTRD${n0}: input capture (IMFA..IMFD of TRDSR${n0}) or overflow (OVF) */
void r_${ConfigurationName}_interrupt(void)
{
    uint8_t status = TRDSR${n0};
    TRDSR${n0} = (uint8_t)(status & (uint8_t)~_${ConfigurationName}_IER_VALUE);
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
<#if TRD_INT == "enable">

/* INTTRD${n0}: compare match (IMFA..IMFD of TRDSR${n0}) or overflow (OVF) */
void r_${ConfigurationName}_interrupt(void)
{
    uint8_t status = TRDSR${n0};
    TRDSR${n0} = (uint8_t)(status & (uint8_t)~_${ConfigurationName}_IER_VALUE);
    /* Start user code for r_${ConfigurationName}_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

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
<#if ELC_SWEVT0_PRIORITY>

void r_${ConfigurationName}_swevt0_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_swevt0_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if ELC_SWEVT1_PRIORITY>

void r_${ConfigurationName}_swevt1_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_swevt1_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

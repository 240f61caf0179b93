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
<#if TAU_INT == "enable">

/* INTTM${n0}${n1}: end of the interval count */
void r_${ConfigurationName}_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if TAU_MODE == "8BIT" && TAU_INTH == "enable">

/* INTTM${n0}${n1}H: end of the higher 8-bit interval count */
void r_${ConfigurationName}_interrupt_higher8bits(void)
{
    /* Start user code for r_${ConfigurationName}_interrupt_higher8bits. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

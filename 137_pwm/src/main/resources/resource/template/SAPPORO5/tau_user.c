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
<#if TAU_MASTER_INT == "true">

/* INTTM${n0}${n1}: end of a cycle of the master */
void r_${ConfigurationName}_channel${n1}_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_channel${n1}_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
<#if TAU_SLAVE_INT == "true">

/* INTTM${n0}${n2}: end of the duty of slave channel ${n2} */
void r_${ConfigurationName}_channel${n2}_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_channel${n2}_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
</#if>
</#foreach>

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
<#if TAU_INT == "enable">

/* INTTM${n0}${n1}: end of the interval count */
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
<#if TAU_MODE == "8BIT" && TAU_INTH == "enable">

/* INTTM${n0}${n1}H: end of the higher 8-bit interval count */
void r_${ConfigurationName}_interrupt_higher8bits(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt_higher8bits"/>
}
</#if>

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
<#if TAU_MASTER_INT == "true">

/* INTTM${n0}${n1}: end of the delay of the master channel */
void r_${ConfigurationName}_channel${n1}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_channel" + n1 + "_interrupt"/>
}
</#if>
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
<#if TAU_SLAVE_INT == "true">

/* INTTM${n0}${n2}: end of the pulse of slave channel ${n2} */
void r_${ConfigurationName}_channel${n2}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_channel" + n2 + "_interrupt"/>
}
</#if>
</#if>
</#foreach>

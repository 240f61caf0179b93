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
<#if TAU_INT_ENABLE_MASTER == "true">

/* INTTM${n0}${n1}: end of the delay count of the master channel */
void r_${ConfigurationName}_channel${n1}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_channel" + n1 + "_interrupt"/>
}
</#if>
<#if TAU_INT_ENABLE_SLAVE == "true">

/* INTTM${n0}${TAU_SLAVE_CHANNEL}: end of the pulse of the slave channel */
void r_${ConfigurationName}_channel${TAU_SLAVE_CHANNEL}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_channel" + TAU_SLAVE_CHANNEL + "_interrupt"/>
}
</#if>

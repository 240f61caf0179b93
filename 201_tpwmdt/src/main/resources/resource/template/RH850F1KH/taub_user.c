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
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if INT == "enable">

/* INTTAUB${n0}I${n1}: TAUB${n0} channel ${n1} (${CH_TYPE}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_channel${n1}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_channel${n1}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_channel" + n1 + "_interrupt"/>
}
</#if>
</#if>
</#foreach>

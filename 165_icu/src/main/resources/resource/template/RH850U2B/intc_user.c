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
<#foreach var_intp in getSubTag()>
<#if INTP_USE == "true">

/* INTP${n1}: external interrupt (EIINT channel ${INTP_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_intp${n1}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_intp${n1}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp" + n1 + "_interrupt"/>
}
</#if>
</#foreach>

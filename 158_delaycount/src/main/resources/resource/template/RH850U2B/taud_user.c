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
<#if INT == "enable">

/* INTTAUD${n0}I${n1}: the delay time of TAUD${n0} channel ${n1} has elapsed (EIINT channel ${IntChannel}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>

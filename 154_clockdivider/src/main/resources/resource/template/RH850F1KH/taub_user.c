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

/* INTTAUB${n0}I${n1}: TAUB${n0} channel ${n1} counted the divider value (EIINT channel ${taubtagint}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>

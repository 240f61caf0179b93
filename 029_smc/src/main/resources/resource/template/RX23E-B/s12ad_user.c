/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

<#if ADI_LEVEL>
#pragma interrupt r_${ConfigurationName}_interrupt(vect=VECT(S12AD, S12ADI0))
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "scan end"/>
}
</#if>

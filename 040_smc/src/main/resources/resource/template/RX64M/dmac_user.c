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
<#if DMAC_PRIORITY>
<#if n0 == "0" || n0 == "1" || n0 == "2" || n0 == "3">

#pragma interrupt r_${ConfigurationName}_dmac${n0}i_interrupt(vect=VECT(DMAC, DMAC${n0}I))
static void r_${ConfigurationName}_dmac${n0}i_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_dmac" + n0 + "i_interrupt"/>
}
</#if>
</#if>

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
<#if ELC_SWEVT0_PRIORITY>

void r_${ConfigurationName}_swevt0_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_swevt0_interrupt"/>
}
</#if>
<#if ELC_SWEVT1_PRIORITY>

void r_${ConfigurationName}_swevt1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_swevt1_interrupt"/>
}
</#if>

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
<#foreach var_ch in getSubTag()>
<#if KB_CR0>
<#if KB_INT == "enable">

/* INTTKB${KB_CH}: counter end of TKB${KB_CH} (compare match of TKBCR${KB_CH}0) */
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
</#if>
</#foreach>

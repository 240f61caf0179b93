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
<#if MTU_TGIU>

#pragma interrupt r_${ConfigurationName}_tgiu5_interrupt(vect=${TGIU_VECT})
static void r_${ConfigurationName}_tgiu5_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgiu5_interrupt"/>
}
</#if>
<#if MTU_TGIV>

#pragma interrupt r_${ConfigurationName}_tgiv5_interrupt(vect=${TGIV_VECT})
static void r_${ConfigurationName}_tgiv5_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgiv5_interrupt"/>
}
</#if>
<#if MTU_TGIW>

#pragma interrupt r_${ConfigurationName}_tgiw5_interrupt(vect=${TGIW_VECT})
static void r_${ConfigurationName}_tgiw5_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgiw5_interrupt"/>
}
</#if>

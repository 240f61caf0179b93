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
<#if TMR_CMIA_INT == "_40_TMR_CMIA_INT_ENABLE">

#pragma interrupt r_${ConfigurationName}_cmia${n0}_interrupt(vect=${VECT_CMIANo})
static void r_${ConfigurationName}_cmia${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_cmia" + n0 + "_interrupt"/>
}
</#if>
<#if TMR_CMIB_INT == "_80_TMR_CMIB_INT_ENABLE">

#pragma interrupt r_${ConfigurationName}_cmib${n0}_interrupt(vect=${VECT_CMIBNo})
static void r_${ConfigurationName}_cmib${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_cmib" + n0 + "_interrupt"/>
}
</#if>
<#if TMR_OVI_INT == "_20_TMR_OVI_INT_ENABLE">

#pragma interrupt r_${ConfigurationName}_ovi${n0}_interrupt(vect=${VECT_OVINo})
static void r_${ConfigurationName}_ovi${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ovi" + n0 + "_interrupt"/>
}
</#if>

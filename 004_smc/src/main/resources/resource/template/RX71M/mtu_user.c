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
<#if MTU_TGIA>
<#if TGIA_VECNO>

#pragma interrupt r_${ConfigurationName}_tgia${n0}_interrupt(vect=${TGIA_VECNO})
static void r_${ConfigurationName}_tgia${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia" + n0 + "_interrupt"/>
}
</#if>
</#if>
<#if MTU_TGIB>
<#if TGIB_VECNO>

#pragma interrupt r_${ConfigurationName}_tgib${n0}_interrupt(vect=${TGIB_VECNO})
static void r_${ConfigurationName}_tgib${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib" + n0 + "_interrupt"/>
}
</#if>
</#if>
<#if MTU_TGIC>
<#if TGIC_VECNO>

#pragma interrupt r_${ConfigurationName}_tgic${n0}_interrupt(vect=${TGIC_VECNO})
static void r_${ConfigurationName}_tgic${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgic" + n0 + "_interrupt"/>
}
</#if>
</#if>
<#if MTU_TGID>
<#if TGID_VECNO>

#pragma interrupt r_${ConfigurationName}_tgid${n0}_interrupt(vect=${TGID_VECNO})
static void r_${ConfigurationName}_tgid${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgid" + n0 + "_interrupt"/>
}
</#if>
</#if>
<#if MTU_TCIV>
<#if TCIV_VECNO>

#pragma interrupt r_${ConfigurationName}_tciv${n0}_interrupt(vect=${TCIV_VECNO})
static void r_${ConfigurationName}_tciv${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciv" + n0 + "_interrupt"/>
}
</#if>
</#if>
<#if MTU_TGIE>
<#if TGIE_VECNO>

#pragma interrupt r_${ConfigurationName}_tgie${n0}_interrupt(vect=${TGIE_VECNO})
static void r_${ConfigurationName}_tgie${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgie" + n0 + "_interrupt"/>
}
</#if>
</#if>
<#if MTU_TGIF>
<#if TGIF_VECNO>

#pragma interrupt r_${ConfigurationName}_tgif${n0}_interrupt(vect=${TGIF_VECNO})
static void r_${ConfigurationName}_tgif${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgif" + n0 + "_interrupt"/>
}
</#if>
</#if>

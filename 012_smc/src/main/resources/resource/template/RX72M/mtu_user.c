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

#pragma interrupt r_${ConfigurationName}_tgia${n0}_interrupt(vect=VECT(PERIA, INTA${TgiaVecNo}))
static void r_${ConfigurationName}_tgia${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIB>

#pragma interrupt r_${ConfigurationName}_tgib${n0}_interrupt(vect=VECT(PERIA, INTA${TgibVecNo}))
static void r_${ConfigurationName}_tgib${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIC>

#pragma interrupt r_${ConfigurationName}_tgic${n0}_interrupt(vect=VECT(PERIA, INTA${TgicVecNo}))
static void r_${ConfigurationName}_tgic${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgic" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGID>

#pragma interrupt r_${ConfigurationName}_tgid${n0}_interrupt(vect=VECT(PERIA, INTA${TgidVecNo}))
static void r_${ConfigurationName}_tgid${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgid" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TCIV>

#pragma interrupt r_${ConfigurationName}_tciv${n0}_interrupt(vect=VECT(PERIA, INTA${TcivVecNo}))
static void r_${ConfigurationName}_tciv${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciv" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIE>

#pragma interrupt r_${ConfigurationName}_tgie${n0}_interrupt(vect=VECT(PERIA, INTA${TgieVecNo}))
static void r_${ConfigurationName}_tgie${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgie" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIF>

#pragma interrupt r_${ConfigurationName}_tgif${n0}_interrupt(vect=VECT(PERIA, INTA${TgifVecNo}))
static void r_${ConfigurationName}_tgif${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgif" + n0 + "_interrupt"/>
}
</#if>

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

#pragma interrupt r_${ConfigurationName}_tgia${n0}_interrupt(vect=<#if "V" + TgiaVecNo != "V">VECT(PERIA, INTA${TgiaVecNo})<#else/>VECT(MTU${n0}, TGIA${n0})</#if>)
static void r_${ConfigurationName}_tgia${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIB>

#pragma interrupt r_${ConfigurationName}_tgib${n0}_interrupt(vect=<#if "V" + TgibVecNo != "V">VECT(PERIA, INTA${TgibVecNo})<#else/>VECT(MTU${n0}, TGIB${n0})</#if>)
static void r_${ConfigurationName}_tgib${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIC>

#pragma interrupt r_${ConfigurationName}_tgic${n0}_interrupt(vect=<#if "V" + TgicVecNo != "V">VECT(PERIA, INTA${TgicVecNo})<#else/>VECT(MTU${n0}, TGIC${n0})</#if>)
static void r_${ConfigurationName}_tgic${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgic" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGID>

#pragma interrupt r_${ConfigurationName}_tgid${n0}_interrupt(vect=<#if "V" + TgidVecNo != "V">VECT(PERIA, INTA${TgidVecNo})<#else/>VECT(MTU${n0}, TGID${n0})</#if>)
static void r_${ConfigurationName}_tgid${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgid" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TCIV>

#pragma interrupt r_${ConfigurationName}_tciv${n0}_interrupt(vect=<#if "V" + TcivVecNo != "V">VECT(PERIA, INTA${TcivVecNo})<#else/>VECT(MTU${n0}, TCIV${n0})</#if>)
static void r_${ConfigurationName}_tciv${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciv" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIE>

#pragma interrupt r_${ConfigurationName}_tgie${n0}_interrupt(vect=<#if "V" + TgieVecNo != "V">VECT(PERIA, INTA${TgieVecNo})<#else/>VECT(MTU${n0}, TGIE${n0})</#if>)
static void r_${ConfigurationName}_tgie${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgie" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIF>

#pragma interrupt r_${ConfigurationName}_tgif${n0}_interrupt(vect=<#if "V" + TgifVecNo != "V">VECT(PERIA, INTA${TgifVecNo})<#else/>VECT(MTU${n0}, TGIF${n0})</#if>)
static void r_${ConfigurationName}_tgif${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgif" + n0 + "_interrupt"/>
}
</#if>

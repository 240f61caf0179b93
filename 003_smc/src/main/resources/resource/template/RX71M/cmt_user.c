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
<#if CMI_ENABLE == "_0040_CMT_CMCR_CMIE_ENABLE">
<#if CMI_MULTIPLE_INT>

#pragma interrupt r_${ConfigurationName}_cmi${n0}_interrupt(vect=<#if "V" + CMIVectNum != "V">VECT(PERIB, INTB${CMIVectNum})<#else/>VECT(CMT${n0}, CMI${n0})</#if>, enable)
<#else/>

#pragma interrupt r_${ConfigurationName}_cmi${n0}_interrupt(vect=<#if "V" + CMIVectNum != "V">VECT(PERIB, INTB${CMIVectNum})<#else/>VECT(CMT${n0}, CMI${n0})</#if>)
</#if>
static void r_${ConfigurationName}_cmi${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_cmi" + n0 + "_interrupt"/>
}
</#if>

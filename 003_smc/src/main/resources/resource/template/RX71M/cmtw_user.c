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
<#if CMWI_ENABLE>

#pragma interrupt r_${ConfigurationName}_cmwi${n0}_interrupt(vect=VECT(CMTW${n0}, CMWI${n0})<#if CMWI_MULTIPLE_INT>, enable</#if>)
static void r_${ConfigurationName}_cmwi${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_cmwi" + n0 + "_interrupt"/>
}
</#if>
<#if IC0I_ENABLE>

#pragma interrupt r_${ConfigurationName}_ic0i${n0}_interrupt(vect=VECT(PERIB, INTB${ICI1stVectNum})<#if IC0I_MULTIPLE_INT>, enable</#if>)
static void r_${ConfigurationName}_ic0i${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ic0i" + n0 + "_interrupt"/>
}
</#if>
<#if IC1I_ENABLE>

#pragma interrupt r_${ConfigurationName}_ic1i${n0}_interrupt(vect=VECT(PERIB, INTB${ICI2ndVectNum})<#if IC1I_MULTIPLE_INT>, enable</#if>)
static void r_${ConfigurationName}_ic1i${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ic1i" + n0 + "_interrupt"/>
}
</#if>
<#if OC0I_ENABLE>

#pragma interrupt r_${ConfigurationName}_oc0i${n0}_interrupt(vect=VECT(PERIB, INTB${OCI1stVectNum})<#if OC0I_MULTIPLE_INT>, enable</#if>)
static void r_${ConfigurationName}_oc0i${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_oc0i" + n0 + "_interrupt"/>
}
</#if>
<#if OC1I_ENABLE>

#pragma interrupt r_${ConfigurationName}_oc1i${n0}_interrupt(vect=VECT(PERIB, INTB${OCI2ndVectNum})<#if OC1I_MULTIPLE_INT>, enable</#if>)
static void r_${ConfigurationName}_oc1i${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_oc1i" + n0 + "_interrupt"/>
}
</#if>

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

<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
#pragma interrupt r_${ConfigurationName}_interrupt(vect=VECT(PERIB, INTB${VECT_ADINo}))
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "group A scan end"/>
}
</#if>

<#if GBADIE == "_0040_AD_GBADI_ENABLE">
#pragma interrupt r_${ConfigurationName}_gbadi_interrupt(vect=VECT(PERIB, INTB${VECT_GBADINo}))
void r_${ConfigurationName}_gbadi_interrupt(void)
{
    ${}<#usercode "group B scan end"/>
}
</#if>

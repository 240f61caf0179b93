/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable the CMI${n0} interrupt and release the module stop state */
<#if "V" + CMIVectNum != "V">
    IEN(PERIB, INTB${CMIVectNum}) = 0U;
<#else/>
    IEN(CMT${n0}, CMI${n0}) = 0U;
</#if>
    MSTP(CMT${n0}) = 0U;

    /* Stop the count */
    CMT.<#if n0 == "0" || n0 == "1">CMSTR0<#else/>CMSTR1</#if>.BIT.STR${n0} = 0U;

    /* Count clock and compare match interrupt (CMCR) */
    CMT${n0}.CMCR.WORD = ${}<#if COUNTER_DIVISION == "8">_0000_CMT_CMCR_CKS_PCLK8<#elseif COUNTER_DIVISION == "32"/>_0001_CMT_CMCR_CKS_PCLK32<#elseif COUNTER_DIVISION == "128"/>_0002_CMT_CMCR_CKS_PCLK128<#else/>_0003_CMT_CMCR_CKS_PCLK512</#if> | ${CMI_ENABLE} | _0080_CMT_CMCR_DEFAULT;

    /* Compare match value and counter */
    CMT${n0}.CMCOR = _${CMCORValue}_CMT${n0}_CMCOR_VALUE;
    CMT${n0}.CMCNT = 0x0000U;
<#if CMI_ENABLE == "_0040_CMT_CMCR_CMIE_ENABLE">
<#if "V" + CMIVectNum != "V">

    /* CMI${n0} (interrupt B source 0x0<#if n0 == "2">1<#else/>2</#if>) on its software configurable vector ${CMIVectNum}, and its priority */
    ICU.${CMIBSource}${CMIVectNum}.BYTE = 0x0<#if n0 == "2">1<#else/>2</#if>U;
    IPR(PERIB, INTB${CMIVectNum}) = ${CMI_PRIORITY};
<#else/>

    /* Interrupt priority of CMI${n0} */
    IPR(CMT${n0}, CMI${n0}) = ${CMI_PRIORITY};
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if CMI_ENABLE == "_0040_CMT_CMCR_CMIE_ENABLE">
<#if "V" + CMIVectNum != "V">
    IR(PERIB, INTB${CMIVectNum}) = 0U;
    IEN(PERIB, INTB${CMIVectNum}) = 1U;
<#else/>
    IR(CMT${n0}, CMI${n0}) = 0U;
    IEN(CMT${n0}, CMI${n0}) = 1U;
</#if>
</#if>
    /* Start the count */
    CMT.<#if n0 == "0" || n0 == "1">CMSTR0<#else/>CMSTR1</#if>.BIT.STR${n0} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if "V" + CMIVectNum != "V">
    IEN(PERIB, INTB${CMIVectNum}) = 0U;
<#else/>
    IEN(CMT${n0}, CMI${n0}) = 0U;
</#if>
    /* Stop the count */
    CMT.<#if n0 == "0" || n0 == "1">CMSTR0<#else/>CMSTR1</#if>.BIT.STR${n0} = 0U;
}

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
    /* Disable the CMTW${n0} interrupts and release the module stop state */
    IEN(CMTW${n0}, CMWI${n0}) = 0U;
<#if IC0I_ENABLE>
    IEN(PERIB, INTB${ICI1stVectNum}) = 0U;
</#if>
<#if IC1I_ENABLE>
    IEN(PERIB, INTB${ICI2ndVectNum}) = 0U;
</#if>
<#if OC0I_ENABLE>
    IEN(PERIB, INTB${OCI1stVectNum}) = 0U;
</#if>
<#if OC1I_ENABLE>
    IEN(PERIB, INTB${OCI2ndVectNum}) = 0U;
</#if>
    MSTP(CMTW${n0}) = 0U;

    /* Stop the count */
    CMTW${n0}.CMWSTR.BIT.STR = 0U;

    /* Count clock, counter size, counter clear and interrupt requests (CMWCR) */
    CMTW${n0}.CMWCR.WORD = ${}<#if COUNTER_DIVISION == "8">_0000_CMTW_CMWCR_CKS_PCLK8<#elseif COUNTER_DIVISION == "32"/>_0001_CMTW_CMWCR_CKS_PCLK32<#elseif COUNTER_DIVISION == "128"/>_0002_CMTW_CMWCR_CKS_PCLK128<#else/>_0003_CMTW_CMWCR_CKS_PCLK512</#if> | ${CMWCR_CMS} | ${CMWCR_CCLR}<#if CMWI_ENABLE> | _0008_CMTW_CMWCR_CMWIE_ENABLE</#if><#if IC0I_ENABLE> | _0010_CMTW_CMWCR_IC0IE_ENABLE</#if><#if IC1I_ENABLE> | _0020_CMTW_CMWCR_IC1IE_ENABLE</#if><#if OC0I_ENABLE> | _0040_CMTW_CMWCR_OC0IE_ENABLE</#if><#if OC1I_ENABLE> | _0080_CMTW_CMWCR_OC1IE_ENABLE</#if>;

    /* Compare match, input capture and output compare operation (CMWIOR) */
    CMTW${n0}.CMWIOR.WORD = _8000_CMTW_CMWIOR_CMWE_ENABLE<#if CMWIOR_IC0> | ${CMWIOR_IC0} | ${CMWIOR_IC0E}</#if><#if CMWIOR_IC1> | ${CMWIOR_IC1} | ${CMWIOR_IC1E}</#if><#if CMWIOR_OC0> | ${CMWIOR_OC0}</#if><#if CMWIOR_OC0E> | ${CMWIOR_OC0E}</#if><#if CMWIOR_OC1> | ${CMWIOR_OC1}</#if><#if CMWIOR_OC1E> | ${CMWIOR_OC1E}</#if>;

    /* Compare match values and counter */
    CMTW${n0}.CMWCOR = _${CMWCORValue}_CMTW${n0}_CMWCOR_VALUE;
<#if CMWIOR_OC0E>
    CMTW${n0}.CMWOCR0 = _${OutputValue1st}_CMTW${n0}_CMWOCR0_VALUE;
</#if>
<#if CMWIOR_OC1E>
    CMTW${n0}.CMWOCR1 = _${OutputValue2nd}_CMTW${n0}_CMWOCR1_VALUE;
</#if>
    CMTW${n0}.CMWCNT = 0x00000000UL;
<#if CMWI_ENABLE>

    /* Interrupt priority of CMWI${n0} */
    IPR(CMTW${n0}, CMWI${n0}) = ${CMWI_PRIORITY};
</#if>
<#if IC0I_ENABLE>

    /* IC0I${n0} (interrupt B source 0x<#if n0 == "0">29<#else/>2D</#if>) on its software configurable vector ${ICI1stVectNum}, and its priority */
    ICU.${ICI1stBSource}${ICI1stVectNum}.BYTE = 0x<#if n0 == "0">29<#else/>2D</#if>U;
    IPR(PERIB, INTB${ICI1stVectNum}) = ${IC0I_PRIORITY};
</#if>
<#if IC1I_ENABLE>

    /* IC1I${n0} (interrupt B source 0x<#if n0 == "0">2A<#else/>2E</#if>) on its software configurable vector ${ICI2ndVectNum}, and its priority */
    ICU.${ICI2ndBSource}${ICI2ndVectNum}.BYTE = 0x<#if n0 == "0">2A<#else/>2E</#if>U;
    IPR(PERIB, INTB${ICI2ndVectNum}) = ${IC1I_PRIORITY};
</#if>
<#if OC0I_ENABLE>

    /* OC0I${n0} (interrupt B source 0x<#if n0 == "0">2B<#else/>2F</#if>) on its software configurable vector ${OCI1stVectNum}, and its priority */
    ICU.${OCI1stBSource}${OCI1stVectNum}.BYTE = 0x<#if n0 == "0">2B<#else/>2F</#if>U;
    IPR(PERIB, INTB${OCI1stVectNum}) = ${OC0I_PRIORITY};
</#if>
<#if OC1I_ENABLE>

    /* OC1I${n0} (interrupt B source 0x<#if n0 == "0">2C<#else/>30</#if>) on its software configurable vector ${OCI2ndVectNum}, and its priority */
    ICU.${OCI2ndBSource}${OCI2ndVectNum}.BYTE = 0x<#if n0 == "0">2C<#else/>30</#if>U;
    IPR(PERIB, INTB${OCI2ndVectNum}) = ${OC1I_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if CMWI_ENABLE>
    IR(CMTW${n0}, CMWI${n0}) = 0U;
    IEN(CMTW${n0}, CMWI${n0}) = 1U;
</#if>
<#if IC0I_ENABLE>
    IR(PERIB, INTB${ICI1stVectNum}) = 0U;
    IEN(PERIB, INTB${ICI1stVectNum}) = 1U;
</#if>
<#if IC1I_ENABLE>
    IR(PERIB, INTB${ICI2ndVectNum}) = 0U;
    IEN(PERIB, INTB${ICI2ndVectNum}) = 1U;
</#if>
<#if OC0I_ENABLE>
    IR(PERIB, INTB${OCI1stVectNum}) = 0U;
    IEN(PERIB, INTB${OCI1stVectNum}) = 1U;
</#if>
<#if OC1I_ENABLE>
    IR(PERIB, INTB${OCI2ndVectNum}) = 0U;
    IEN(PERIB, INTB${OCI2ndVectNum}) = 1U;
</#if>
    /* Start the count */
    CMTW${n0}.CMWSTR.BIT.STR = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    IEN(CMTW${n0}, CMWI${n0}) = 0U;
<#if IC0I_ENABLE>
    IEN(PERIB, INTB${ICI1stVectNum}) = 0U;
</#if>
<#if IC1I_ENABLE>
    IEN(PERIB, INTB${ICI2ndVectNum}) = 0U;
</#if>
<#if OC0I_ENABLE>
    IEN(PERIB, INTB${OCI1stVectNum}) = 0U;
</#if>
<#if OC1I_ENABLE>
    IEN(PERIB, INTB${OCI2ndVectNum}) = 0U;
</#if>
    /* Stop the count */
    CMTW${n0}.CMWSTR.BIT.STR = 0U;
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName} (S12AD group scan mode).
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release S12AD from the module stop state and stop it; group scan mode, group A priority ${PGS} */
    MSTP(S12AD) = 0U;
    S12AD.ADCSR.WORD = 0x0000U;
    IEN(S12AD, S12ADI0) = 0U;
    IEN(S12AD, GBADI) = 0U;

    /* Group A channels (ADANSA0/ADANSA1) */
    S12AD.ADANSA0.WORD = 0x0000U
<#if ANx00check_GrpA>
        | ${ANx00check_GrpA}
</#if>
<#if ANx01check_GrpA>
        | ${ANx01check_GrpA}
</#if>
<#if ANx02check_GrpA>
        | ${ANx02check_GrpA}
</#if>
<#if ANx03check_GrpA>
        | ${ANx03check_GrpA}
</#if>
<#if ANx04check_GrpA>
        | ${ANx04check_GrpA}
</#if>
<#if ANx05check_GrpA>
        | ${ANx05check_GrpA}
</#if>
<#if ANx06check_GrpA>
        | ${ANx06check_GrpA}
</#if>
<#if ANx07check_GrpA>
        | ${ANx07check_GrpA}
</#if>
        ;
    S12AD.ADANSA1.WORD = 0x0000U
<#if AN016check_GrpA>
        | ${AN016check_GrpA}
</#if>
<#if AN017check_GrpA>
        | ${AN017check_GrpA}
</#if>
<#if AN018check_GrpA>
        | ${AN018check_GrpA}
</#if>
<#if AN019check_GrpA>
        | ${AN019check_GrpA}
</#if>
<#if AN020check_GrpA>
        | ${AN020check_GrpA}
</#if>
<#if AN021check_GrpA>
        | ${AN021check_GrpA}
</#if>
<#if AN022check_GrpA>
        | ${AN022check_GrpA}
</#if>
<#if AN023check_GrpA>
        | ${AN023check_GrpA}
</#if>
<#if AN024check_GrpA>
        | ${AN024check_GrpA}
</#if>
<#if AN025check_GrpA>
        | ${AN025check_GrpA}
</#if>
<#if AN026check_GrpA>
        | ${AN026check_GrpA}
</#if>
<#if AN027check_GrpA>
        | ${AN027check_GrpA}
</#if>
<#if AN028check_GrpA>
        | ${AN028check_GrpA}
</#if>
<#if AN029check_GrpA>
        | ${AN029check_GrpA}
</#if>
<#if AN030check_GrpA>
        | ${AN030check_GrpA}
</#if>
<#if AN031check_GrpA>
        | ${AN031check_GrpA}
</#if>
        ;

    /* Group B channels (ADANSB0/ADANSB1) */
    S12AD.ADANSB0.WORD = 0x0000U
<#if ANx00check_GrpB>
        | ${ANx00check_GrpB}
</#if>
<#if ANx01check_GrpB>
        | ${ANx01check_GrpB}
</#if>
<#if ANx02check_GrpB>
        | ${ANx02check_GrpB}
</#if>
<#if ANx03check_GrpB>
        | ${ANx03check_GrpB}
</#if>
<#if ANx04check_GrpB>
        | ${ANx04check_GrpB}
</#if>
<#if ANx05check_GrpB>
        | ${ANx05check_GrpB}
</#if>
<#if ANx06check_GrpB>
        | ${ANx06check_GrpB}
</#if>
<#if ANx07check_GrpB>
        | ${ANx07check_GrpB}
</#if>
        ;
    S12AD.ADANSB1.WORD = 0x0000U
<#if AN016check_GrpB>
        | ${AN016check_GrpB}
</#if>
<#if AN017check_GrpB>
        | ${AN017check_GrpB}
</#if>
<#if AN018check_GrpB>
        | ${AN018check_GrpB}
</#if>
<#if AN019check_GrpB>
        | ${AN019check_GrpB}
</#if>
<#if AN020check_GrpB>
        | ${AN020check_GrpB}
</#if>
<#if AN021check_GrpB>
        | ${AN021check_GrpB}
</#if>
<#if AN022check_GrpB>
        | ${AN022check_GrpB}
</#if>
<#if AN023check_GrpB>
        | ${AN023check_GrpB}
</#if>
<#if AN024check_GrpB>
        | ${AN024check_GrpB}
</#if>
<#if AN025check_GrpB>
        | ${AN025check_GrpB}
</#if>
<#if AN026check_GrpB>
        | ${AN026check_GrpB}
</#if>
<#if AN027check_GrpB>
        | ${AN027check_GrpB}
</#if>
<#if AN028check_GrpB>
        | ${AN028check_GrpB}
</#if>
<#if AN029check_GrpB>
        | ${AN029check_GrpB}
</#if>
<#if AN030check_GrpB>
        | ${AN030check_GrpB}
</#if>
<#if AN031check_GrpB>
        | ${AN031check_GrpB}
</#if>
        ;

    /* Start triggers of group A and group B (ADSTRGR) */
    S12AD.ADSTRGR.WORD = ${TRSA} | ${TRSB};
    S12AD.ADCER.WORD = ${ADRFMT};
    S12AD.ADGSPCR.WORD = ${PGS}<#if GBRSCN> | ${GBRSCN}</#if>;
    S12AD.ADCSR.WORD = _4000_AD_GROUP_SCAN_MODE | ${ADIE} | ${GBADIE} | ${ADHSC};
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
    IPR(S12AD, S12ADI0) = ${S12ADI_PRIORITY};
</#if>
<#if GBADIE == "_0040_AD_GBADI_ENABLE">
    IPR(S12AD, GBADI) = ${GBADI_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    IR(S12AD, S12ADI0) = 0U;
    IEN(S12AD, S12ADI0) = 1U;
    IR(S12AD, GBADI) = 0U;
    IEN(S12AD, GBADI) = 1U;
    S12AD.ADCSR.BIT.TRGE = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    S12AD.ADCSR.BIT.TRGE = 0U;
    IEN(S12AD, S12ADI0) = 0U;
    IEN(S12AD, GBADI) = 0U;
}

void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer)
{
    *buffer = *((volatile uint16_t *)&S12AD.ADDR0 + (uint16_t)channel);
}

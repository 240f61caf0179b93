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
    /* Release S12AD${CHANNEL_NO} from the module stop state and stop it */
    MSTP(S12AD${CHANNEL_NO}) = 0U;
    S12AD${CHANNEL_NO}.ADCSR.WORD = 0x0000U;
    IEN(PERIB, INTB${VECT_ADINo}) = 0U;

    /* Group A channels */
    S12AD${CHANNEL_NO}.ADANSA0.WORD = 0x0000U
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
<#if ANx08check_GrpA>
        | ${ANx08check_GrpA}
</#if>
<#if ANx09check_GrpA>
        | ${ANx09check_GrpA}
</#if>
<#if ANx10check_GrpA>
        | ${ANx10check_GrpA}
</#if>
<#if ANx11check_GrpA>
        | ${ANx11check_GrpA}
</#if>
<#if ANx12check_GrpA>
        | ${ANx12check_GrpA}
</#if>
<#if ANx13check_GrpA>
        | ${ANx13check_GrpA}
</#if>
<#if ANx14check_GrpA>
        | ${ANx14check_GrpA}
</#if>
<#if ANx15check_GrpA>
        | ${ANx15check_GrpA}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADANSA1.WORD = 0x0000U
<#if ANx16check_GrpA>
        | ${ANx16check_GrpA}
</#if>
<#if ANx17check_GrpA>
        | ${ANx17check_GrpA}
</#if>
<#if ANx18check_GrpA>
        | ${ANx18check_GrpA}
</#if>
<#if ANx19check_GrpA>
        | ${ANx19check_GrpA}
</#if>
<#if ANx20check_GrpA>
        | ${ANx20check_GrpA}
</#if>
        ;
    /* Group B channels */
    S12AD${CHANNEL_NO}.ADANSB0.WORD = 0x0000U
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
<#if ANx08check_GrpB>
        | ${ANx08check_GrpB}
</#if>
<#if ANx09check_GrpB>
        | ${ANx09check_GrpB}
</#if>
<#if ANx10check_GrpB>
        | ${ANx10check_GrpB}
</#if>
<#if ANx11check_GrpB>
        | ${ANx11check_GrpB}
</#if>
<#if ANx12check_GrpB>
        | ${ANx12check_GrpB}
</#if>
<#if ANx13check_GrpB>
        | ${ANx13check_GrpB}
</#if>
<#if ANx14check_GrpB>
        | ${ANx14check_GrpB}
</#if>
<#if ANx15check_GrpB>
        | ${ANx15check_GrpB}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADANSB1.WORD = 0x0000U
<#if ANx16check_GrpB>
        | ${ANx16check_GrpB}
</#if>
<#if ANx17check_GrpB>
        | ${ANx17check_GrpB}
</#if>
<#if ANx18check_GrpB>
        | ${ANx18check_GrpB}
</#if>
<#if ANx19check_GrpB>
        | ${ANx19check_GrpB}
</#if>
<#if ANx20check_GrpB>
        | ${ANx20check_GrpB}
</#if>
        ;
    /* Group C channels */
    S12AD${CHANNEL_NO}.ADANSC0.WORD = 0x0000U
<#if ANx00check_GrpC>
        | ${ANx00check_GrpC}
</#if>
<#if ANx01check_GrpC>
        | ${ANx01check_GrpC}
</#if>
<#if ANx02check_GrpC>
        | ${ANx02check_GrpC}
</#if>
<#if ANx03check_GrpC>
        | ${ANx03check_GrpC}
</#if>
<#if ANx04check_GrpC>
        | ${ANx04check_GrpC}
</#if>
<#if ANx05check_GrpC>
        | ${ANx05check_GrpC}
</#if>
<#if ANx06check_GrpC>
        | ${ANx06check_GrpC}
</#if>
<#if ANx07check_GrpC>
        | ${ANx07check_GrpC}
</#if>
<#if ANx08check_GrpC>
        | ${ANx08check_GrpC}
</#if>
<#if ANx09check_GrpC>
        | ${ANx09check_GrpC}
</#if>
<#if ANx10check_GrpC>
        | ${ANx10check_GrpC}
</#if>
<#if ANx11check_GrpC>
        | ${ANx11check_GrpC}
</#if>
<#if ANx12check_GrpC>
        | ${ANx12check_GrpC}
</#if>
<#if ANx13check_GrpC>
        | ${ANx13check_GrpC}
</#if>
<#if ANx14check_GrpC>
        | ${ANx14check_GrpC}
</#if>
<#if ANx15check_GrpC>
        | ${ANx15check_GrpC}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADANSC1.WORD = 0x0000U
<#if ANx16check_GrpC>
        | ${ANx16check_GrpC}
</#if>
<#if ANx17check_GrpC>
        | ${ANx17check_GrpC}
</#if>
<#if ANx18check_GrpC>
        | ${ANx18check_GrpC}
</#if>
<#if ANx19check_GrpC>
        | ${ANx19check_GrpC}
</#if>
<#if ANx20check_GrpC>
        | ${ANx20check_GrpC}
</#if>
        ;

    /* Sampling states */
<#if ANx00_SST>
    S12AD${CHANNEL_NO}.ADSSTR00 = 0x${ANx00_SST}U;
</#if>
<#if ANx01_SST>
    S12AD${CHANNEL_NO}.ADSSTR01 = 0x${ANx01_SST}U;
</#if>
<#if ANx02_SST>
    S12AD${CHANNEL_NO}.ADSSTR02 = 0x${ANx02_SST}U;
</#if>
<#if ANx03_SST>
    S12AD${CHANNEL_NO}.ADSSTR03 = 0x${ANx03_SST}U;
</#if>
<#if ANx04_SST>
    S12AD${CHANNEL_NO}.ADSSTR04 = 0x${ANx04_SST}U;
</#if>
<#if ANx05_SST>
    S12AD${CHANNEL_NO}.ADSSTR05 = 0x${ANx05_SST}U;
</#if>
<#if ANx06_SST>
    S12AD${CHANNEL_NO}.ADSSTR06 = 0x${ANx06_SST}U;
</#if>
<#if ANx07_SST>
    S12AD${CHANNEL_NO}.ADSSTR07 = 0x${ANx07_SST}U;
</#if>
<#if ANx08_SST>
    S12AD${CHANNEL_NO}.ADSSTR08 = 0x${ANx08_SST}U;
</#if>
<#if ANx09_SST>
    S12AD${CHANNEL_NO}.ADSSTR09 = 0x${ANx09_SST}U;
</#if>
<#if ANx10_SST>
    S12AD${CHANNEL_NO}.ADSSTR10 = 0x${ANx10_SST}U;
</#if>
<#if ANx11_SST>
    S12AD${CHANNEL_NO}.ADSSTR11 = 0x${ANx11_SST}U;
</#if>
<#if ANx12_SST>
    S12AD${CHANNEL_NO}.ADSSTR12 = 0x${ANx12_SST}U;
</#if>
<#if ANx13_SST>
    S12AD${CHANNEL_NO}.ADSSTR13 = 0x${ANx13_SST}U;
</#if>
<#if ANx14_SST>
    S12AD${CHANNEL_NO}.ADSSTR14 = 0x${ANx14_SST}U;
</#if>
<#if ANx15_SST>
    S12AD${CHANNEL_NO}.ADSSTR15 = 0x${ANx15_SST}U;
</#if>
<#if ANLarger_SST>
    S12AD${CHANNEL_NO}.ADSSTRL = 0x${ANLarger_SST}U;
</#if>
<#if Temperature_SST>
    S12AD${CHANNEL_NO}.ADSSTRT = 0x${Temperature_SST}U;
</#if>
<#if Internal_SST>
    S12AD${CHANNEL_NO}.ADSSTRO = 0x${Internal_SST}U;
</#if>

    /* Start triggers of group A, B and C */
    S12AD${CHANNEL_NO}.ADSTRGR.WORD = ${TRSA} | ${TRSB};
<#if TRSC>
    S12AD${CHANNEL_NO}.ADGCTRGR.BYTE = ${TRSC};
</#if>
    S12AD${CHANNEL_NO}.ADCER.WORD = ${ADRFMT} | ${ADPRC} | ${DIAGVAL};
    S12AD${CHANNEL_NO}.ADGSPCR.WORD = ${PGS}<#if GBRSCN> | ${GBRSCN}</#if><#if LGRRS> | ${LGRRS}</#if>;
    S12AD${CHANNEL_NO}.ADCSR.WORD = _4000_AD_GROUP_SCAN_MODE | ${ADIE} | ${GBADIE};
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
    ICU.${SLIBR_ADI}${VECT_ADINo}.BYTE = _${ConfigurationName}_INTB_SOURCE_ADI;
    IPR(PERIB, INTB${VECT_ADINo}) = ${S12ADI_PRIORITY};
</#if>
<#if GBADIE == "_0040_AD_GBADI_ENABLE">
    ICU.${SLIBR_GBADI}${VECT_GBADINo}.BYTE = _${ConfigurationName}_INTB_SOURCE_GBADI;
    IPR(PERIB, INTB${VECT_GBADINo}) = ${GBADI_PRIORITY};
</#if>
<#if GCADIE == "_0040_AD_GCADI_ENABLE">
    ICU.${SLIBR_GCADI}${VECT_GCADINo}.BYTE = _${ConfigurationName}_INTB_SOURCE_GCADI;
    IPR(PERIB, INTB${VECT_GCADINo}) = ${GCADI_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
    IR(PERIB, INTB${VECT_ADINo}) = 0U;
    IEN(PERIB, INTB${VECT_ADINo}) = 1U;
</#if>
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 0U;
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
    IEN(PERIB, INTB${VECT_ADINo}) = 0U;
</#if>
}

void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer)
{
    *buffer = *((volatile uint16_t *)&S12AD${CHANNEL_NO}.ADDR0 + (uint16_t)channel);
}

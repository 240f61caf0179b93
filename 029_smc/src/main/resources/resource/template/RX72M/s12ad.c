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
    uint16_t w_count;

    /* Release the 12-bit A/D converter unit ${CHANNEL_NO} (RX72M) from the module stop state and stop it */
    MSTP(S12AD${CHANNEL_NO}) = 0U;
    S12AD${CHANNEL_NO}.ADCSR.WORD = 0x0000U;
<#if ADI_LEVEL>
    /* Scan end interrupt S12ADI${CHANNEL_NO} on software configurable interrupt B vector ${VECT_ADI} (ICU.${SLIBR_ADI}${VECT_ADI}) */
    IEN(PERIB, INTB${VECT_ADI}) = 0U;
    IR(PERIB, INTB${VECT_ADI}) = 0U;
    ICU.${SLIBR_ADI}${VECT_ADI}.BYTE = _${ConfigurationName}_INTB_SOURCE_ADI;
</#if>

    /* Channels to scan (ADANSA0, ADANSA1) */
    S12AD${CHANNEL_NO}.ADANSA0.WORD = 0x0000U
<#if ANx00check>
        | ${ANx00check}
</#if>
<#if ANx01check>
        | ${ANx01check}
</#if>
<#if ANx02check>
        | ${ANx02check}
</#if>
<#if ANx03check>
        | ${ANx03check}
</#if>
<#if ANx04check>
        | ${ANx04check}
</#if>
<#if ANx05check>
        | ${ANx05check}
</#if>
<#if ANx06check>
        | ${ANx06check}
</#if>
<#if ANx07check>
        | ${ANx07check}
</#if>
<#if ANx08check>
        | ${ANx08check}
</#if>
<#if ANx09check>
        | ${ANx09check}
</#if>
<#if ANx10check>
        | ${ANx10check}
</#if>
<#if ANx11check>
        | ${ANx11check}
</#if>
<#if ANx12check>
        | ${ANx12check}
</#if>
<#if ANx13check>
        | ${ANx13check}
</#if>
<#if ANx14check>
        | ${ANx14check}
</#if>
<#if ANx15check>
        | ${ANx15check}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADANSA1.WORD = 0x0000U
<#if ANx16check>
        | ${ANx16check}
</#if>
<#if ANx17check>
        | ${ANx17check}
</#if>
<#if ANx18check>
        | ${ANx18check}
</#if>
<#if ANx19check>
        | ${ANx19check}
</#if>
<#if ANx20check>
        | ${ANx20check}
</#if>
        ;

    /* A/D-converted value addition/average channels (ADADS0, ADADS1) and count (ADADC) */
    S12AD${CHANNEL_NO}.ADADS0.WORD = 0x0000U
<#if ANx00check_add>
        | ${ANx00check_add}
</#if>
<#if ANx01check_add>
        | ${ANx01check_add}
</#if>
<#if ANx02check_add>
        | ${ANx02check_add}
</#if>
<#if ANx03check_add>
        | ${ANx03check_add}
</#if>
<#if ANx04check_add>
        | ${ANx04check_add}
</#if>
<#if ANx05check_add>
        | ${ANx05check_add}
</#if>
<#if ANx06check_add>
        | ${ANx06check_add}
</#if>
<#if ANx07check_add>
        | ${ANx07check_add}
</#if>
<#if ANx08check_add>
        | ${ANx08check_add}
</#if>
<#if ANx09check_add>
        | ${ANx09check_add}
</#if>
<#if ANx10check_add>
        | ${ANx10check_add}
</#if>
<#if ANx11check_add>
        | ${ANx11check_add}
</#if>
<#if ANx12check_add>
        | ${ANx12check_add}
</#if>
<#if ANx13check_add>
        | ${ANx13check_add}
</#if>
<#if ANx14check_add>
        | ${ANx14check_add}
</#if>
<#if ANx15check_add>
        | ${ANx15check_add}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADADS1.WORD = 0x0000U
<#if ANx16check_add>
        | ${ANx16check_add}
</#if>
<#if ANx17check_add>
        | ${ANx17check_add}
</#if>
<#if ANx18check_add>
        | ${ANx18check_add}
</#if>
<#if ANx19check_add>
        | ${ANx19check_add}
</#if>
<#if ANx20check_add>
        | ${ANx20check_add}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADADC.BYTE = ${AVEE} | ${ADC};

    /* Resolution, data placement, automatic clearing and self-diagnosis (ADCER) */
    S12AD${CHANNEL_NO}.ADCER.WORD = ${ADPRC} | ${ADRFMT} | ${ACE}
<#if DIAGM>
        | ${DIAGM} | ${DIAGVAL}
</#if>
        ;

<#if EXOEN>
    /* Extended analog input (ADEXICR) */
    S12AD${CHANNEL_NO}.ADEXICR.WORD = ${EXOEN} | ${EXSEL};
</#if>
<#if SSTSH>
    /* Channel-dedicated sample-and-hold circuits (ADSHCR) */
    S12AD${CHANNEL_NO}.ADSHCR.WORD = 0x${SSTSH}U
<#if SHANS0>
        | ${SHANS0}
</#if>
<#if SHANS1>
        | ${SHANS1}
</#if>
<#if SHANS2>
        | ${SHANS2}
</#if>
        ;
</#if>

    /* Sampling state registers */
<#if ADSSTR0>
    S12AD${CHANNEL_NO}.ADSSTR0 = 0x${ADSSTR0}U;
</#if>
<#if ADSSTR1>
    S12AD${CHANNEL_NO}.ADSSTR1 = 0x${ADSSTR1}U;
</#if>
<#if ADSSTR2>
    S12AD${CHANNEL_NO}.ADSSTR2 = 0x${ADSSTR2}U;
</#if>
<#if ADSSTR3>
    S12AD${CHANNEL_NO}.ADSSTR3 = 0x${ADSSTR3}U;
</#if>
<#if ADSSTR4>
    S12AD${CHANNEL_NO}.ADSSTR4 = 0x${ADSSTR4}U;
</#if>
<#if ADSSTR5>
    S12AD${CHANNEL_NO}.ADSSTR5 = 0x${ADSSTR5}U;
</#if>
<#if ADSSTR6>
    S12AD${CHANNEL_NO}.ADSSTR6 = 0x${ADSSTR6}U;
</#if>
<#if ADSSTR7>
    S12AD${CHANNEL_NO}.ADSSTR7 = 0x${ADSSTR7}U;
</#if>
<#if ADSSTR8>
    S12AD${CHANNEL_NO}.ADSSTR8 = 0x${ADSSTR8}U;
</#if>
<#if ADSSTR9>
    S12AD${CHANNEL_NO}.ADSSTR9 = 0x${ADSSTR9}U;
</#if>
<#if ADSSTR10>
    S12AD${CHANNEL_NO}.ADSSTR10 = 0x${ADSSTR10}U;
</#if>
<#if ADSSTR11>
    S12AD${CHANNEL_NO}.ADSSTR11 = 0x${ADSSTR11}U;
</#if>
<#if ADSSTR12>
    S12AD${CHANNEL_NO}.ADSSTR12 = 0x${ADSSTR12}U;
</#if>
<#if ADSSTR13>
    S12AD${CHANNEL_NO}.ADSSTR13 = 0x${ADSSTR13}U;
</#if>
<#if ADSSTR14>
    S12AD${CHANNEL_NO}.ADSSTR14 = 0x${ADSSTR14}U;
</#if>
<#if ADSSTR15>
    S12AD${CHANNEL_NO}.ADSSTR15 = 0x${ADSSTR15}U;
</#if>
<#if ADSSTRL>
    S12AD${CHANNEL_NO}.ADSSTRL = 0x${ADSSTRL}U;
</#if>

<#if CMPAE>
    /* Compare function window A (ADCMPANSR0/1, ADCMPLR0/1, ADCMPDR0/1) */
    S12AD${CHANNEL_NO}.ADCMPANSR0.WORD = 0x0000U
<#if ANx00check_CMPA>
        | ${ANx00check_CMPA}
</#if>
<#if ANx01check_CMPA>
        | ${ANx01check_CMPA}
</#if>
<#if ANx02check_CMPA>
        | ${ANx02check_CMPA}
</#if>
<#if ANx03check_CMPA>
        | ${ANx03check_CMPA}
</#if>
<#if ANx04check_CMPA>
        | ${ANx04check_CMPA}
</#if>
<#if ANx05check_CMPA>
        | ${ANx05check_CMPA}
</#if>
<#if ANx06check_CMPA>
        | ${ANx06check_CMPA}
</#if>
<#if ANx07check_CMPA>
        | ${ANx07check_CMPA}
</#if>
<#if ANx08check_CMPA>
        | ${ANx08check_CMPA}
</#if>
<#if ANx09check_CMPA>
        | ${ANx09check_CMPA}
</#if>
<#if ANx10check_CMPA>
        | ${ANx10check_CMPA}
</#if>
<#if ANx11check_CMPA>
        | ${ANx11check_CMPA}
</#if>
<#if ANx12check_CMPA>
        | ${ANx12check_CMPA}
</#if>
<#if ANx13check_CMPA>
        | ${ANx13check_CMPA}
</#if>
<#if ANx14check_CMPA>
        | ${ANx14check_CMPA}
</#if>
<#if ANx15check_CMPA>
        | ${ANx15check_CMPA}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADCMPANSR1.WORD = 0x0000U
<#if ANx16check_CMPA>
        | ${ANx16check_CMPA}
</#if>
<#if ANx17check_CMPA>
        | ${ANx17check_CMPA}
</#if>
<#if ANx18check_CMPA>
        | ${ANx18check_CMPA}
</#if>
<#if ANx19check_CMPA>
        | ${ANx19check_CMPA}
</#if>
<#if ANx20check_CMPA>
        | ${ANx20check_CMPA}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADCMPLR0.WORD = 0x0000U
<#if ANx00_CMPA_Level>
        | ${ANx00_CMPA_Level}
</#if>
<#if ANx01_CMPA_Level>
        | ${ANx01_CMPA_Level}
</#if>
<#if ANx02_CMPA_Level>
        | ${ANx02_CMPA_Level}
</#if>
<#if ANx03_CMPA_Level>
        | ${ANx03_CMPA_Level}
</#if>
<#if ANx04_CMPA_Level>
        | ${ANx04_CMPA_Level}
</#if>
<#if ANx05_CMPA_Level>
        | ${ANx05_CMPA_Level}
</#if>
<#if ANx06_CMPA_Level>
        | ${ANx06_CMPA_Level}
</#if>
<#if ANx07_CMPA_Level>
        | ${ANx07_CMPA_Level}
</#if>
<#if ANx08_CMPA_Level>
        | ${ANx08_CMPA_Level}
</#if>
<#if ANx09_CMPA_Level>
        | ${ANx09_CMPA_Level}
</#if>
<#if ANx10_CMPA_Level>
        | ${ANx10_CMPA_Level}
</#if>
<#if ANx11_CMPA_Level>
        | ${ANx11_CMPA_Level}
</#if>
<#if ANx12_CMPA_Level>
        | ${ANx12_CMPA_Level}
</#if>
<#if ANx13_CMPA_Level>
        | ${ANx13_CMPA_Level}
</#if>
<#if ANx14_CMPA_Level>
        | ${ANx14_CMPA_Level}
</#if>
<#if ANx15_CMPA_Level>
        | ${ANx15_CMPA_Level}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADCMPLR1.WORD = 0x0000U
<#if ANx16_CMPA_Level>
        | ${ANx16_CMPA_Level}
</#if>
<#if ANx17_CMPA_Level>
        | ${ANx17_CMPA_Level}
</#if>
<#if ANx18_CMPA_Level>
        | ${ANx18_CMPA_Level}
</#if>
<#if ANx19_CMPA_Level>
        | ${ANx19_CMPA_Level}
</#if>
<#if ANx20_CMPA_Level>
        | ${ANx20_CMPA_Level}
</#if>
        ;
    S12AD${CHANNEL_NO}.ADCMPDR0 = 0x${CMP0A}U;
    S12AD${CHANNEL_NO}.ADCMPDR1 = 0x${CMP1A}U;
</#if>
<#if CMPBE>
    /* Compare function window B: channel ${CMPCHB_NUM}h (ADCMPBNSR, ADWINLLB, ADWINULB) */
<#if CMPLB>
    S12AD${CHANNEL_NO}.ADCMPBNSR.BYTE = ${CMPCHB} | ${CMPLB};
<#else/>
    S12AD${CHANNEL_NO}.ADCMPBNSR.BYTE = ${CMPCHB};
</#if>
    S12AD${CHANNEL_NO}.ADWINLLB = 0x${CMP0B}U;
    S12AD${CHANNEL_NO}.ADWINULB = 0x${CMP1B}U;
</#if>
<#if CMPAE || CMPBE>
    S12AD${CHANNEL_NO}.ADCMPCR.WORD = 0x0000U
<#if CMPAE>
        | ${CMPAE}
</#if>
<#if CMPBE>
        | ${CMPBE}
</#if>
<#if WCMPE>
        | ${WCMPE}
</#if>
        ;
</#if>

<#if TRSA>
    /* A/D conversion start trigger (ADSTRGR) */
    S12AD${CHANNEL_NO}.ADSTRGR.WORD = ${TRSA};
</#if>
    /* A/D control (ADCSR): continuous scan mode, trigger and scan end interrupt */
    S12AD${CHANNEL_NO}.ADCSR.WORD = _4000_AD_CONTINUOUS_SCAN_MODE | ${TRGE} | ${ADIE};

<#if ADI_LEVEL>
    /* Scan end interrupt priority */
    IPR(PERIB, INTB${VECT_ADI}) = ${ADI_LEVEL};
</#if>

    /* Wait for the converter to settle (${WAIT_TSTBL}h loops at ICLK; 200 ns: ${WAIT_200NS}h, 4800 ns: ${WAIT_4800NS}h) */
    for (w_count = 0U; w_count < 0x${WAIT_TSTBL}U; w_count++)
    {
        nop();
    }

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if ADI_LEVEL>
    IR(PERIB, INTB${VECT_ADI}) = 0U;
    IEN(PERIB, INTB${VECT_ADI}) = 1U;
</#if>
<#if TRSA>
    /* Scanning starts on the selected trigger and then runs continuously */
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 1U;
<#else/>
    /* Start scanning; the scans repeat until R_${ConfigurationName}_Stop */
    S12AD${CHANNEL_NO}.ADCSR.BIT.ADST = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    S12AD${CHANNEL_NO}.ADCSR.BIT.ADST = 0U;
<#if TRSA>
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 0U;
</#if>
<#if ADI_LEVEL>
    IEN(PERIB, INTB${VECT_ADI}) = 0U;
    IR(PERIB, INTB${VECT_ADI}) = 0U;
</#if>
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer)
{
    *buffer = *((volatile uint16_t *)&S12AD${CHANNEL_NO}.ADDR0 + channel);
}

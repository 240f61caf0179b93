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

    /* Release the 12-bit A/D converter (RX130, ${RX130ROM} ROM) from the module stop state and stop it */
    MSTP(S12AD${CHANNEL_NO}) = 0U;
    S12AD${CHANNEL_NO}.ADCSR.WORD = 0x0000U;
<#if ADI_LEVEL>
    IEN(S12AD, S12ADI0) = 0U;
    IR(S12AD, S12ADI0) = 0U;
</#if>

    /* Reference voltage control (ADHVREFCNT) */
    S12AD.ADHVREFCNT.BYTE = ${HVSEL} | ${LVSEL};

    /* Wait for the reference voltage to settle (4800 ns at ICLK: ${WAIT_4800NS}h loops) */
    for (w_count = 0U; w_count < 0x${WAIT_4800NS}U; w_count++)
    {
        nop();
    }

    /* Channels to scan (ADANSA0, ADANSA1) */
    S12AD.ADANSA0.WORD = 0x0000U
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
        ;
    S12AD.ADANSA1.WORD = 0x0000U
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
<#if ANx21check>
        | ${ANx21check}
</#if>
<#if ANx22check>
        | ${ANx22check}
</#if>
<#if ANx23check>
        | ${ANx23check}
</#if>
<#if ANx24check>
        | ${ANx24check}
</#if>
<#if ANx25check>
        | ${ANx25check}
</#if>
<#if ANx26check>
        | ${ANx26check}
</#if>
<#if ANx27check>
        | ${ANx27check}
</#if>
<#if ANx28check>
        | ${ANx28check}
</#if>
<#if ANx29check>
        | ${ANx29check}
</#if>
<#if ANx30check>
        | ${ANx30check}
</#if>
<#if ANx31check>
        | ${ANx31check}
</#if>
        ;

    /* A/D-converted value addition/average channels (ADADS0, ADADS1) and count (ADADC) */
    S12AD.ADADS0.WORD = 0x0000U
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
        ;
    S12AD.ADADS1.WORD = 0x0000U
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
<#if ANx21check_add>
        | ${ANx21check_add}
</#if>
<#if ANx22check_add>
        | ${ANx22check_add}
</#if>
<#if ANx23check_add>
        | ${ANx23check_add}
</#if>
<#if ANx24check_add>
        | ${ANx24check_add}
</#if>
<#if ANx25check_add>
        | ${ANx25check_add}
</#if>
<#if ANx26check_add>
        | ${ANx26check_add}
</#if>
<#if ANx27check_add>
        | ${ANx27check_add}
</#if>
<#if ANx28check_add>
        | ${ANx28check_add}
</#if>
<#if ANx29check_add>
        | ${ANx29check_add}
</#if>
<#if ANx30check_add>
        | ${ANx30check_add}
</#if>
<#if ANx31check_add>
        | ${ANx31check_add}
</#if>
        ;
    S12AD.ADADC.BYTE = ${AVEE} | ${ADC};


    /* Data placement and automatic clearing (ADCER) */
    S12AD.ADCER.WORD = ${ADRFMT} | ${ACE};

    /* Sampling state registers */
    S12AD.ADSSTR0 = 0x${ADSSTR0}U;
    S12AD.ADSSTR1 = 0x${ADSSTR1}U;
    S12AD.ADSSTR2 = 0x${ADSSTR2}U;
    S12AD.ADSSTR3 = 0x${ADSSTR3}U;
    S12AD.ADSSTR4 = 0x${ADSSTR4}U;
    S12AD.ADSSTR5 = 0x${ADSSTR5}U;
    S12AD.ADSSTR6 = 0x${ADSSTR6}U;
    S12AD.ADSSTR7 = 0x${ADSSTR7}U;
<#if ADSSTRL>
    S12AD.ADSSTRL = 0x${ADSSTRL}U;
</#if>

<#if CMPAE>
    /* Compare function window A (ADCMPANSR0/1, ADCMPLR0/1, ADCMPDR0/1) */
    S12AD.ADCMPANSR0.WORD = 0x0000U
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
        ;
    S12AD.ADCMPANSR1.WORD = 0x0000U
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
<#if ANx21check_CMPA>
        | ${ANx21check_CMPA}
</#if>
<#if ANx22check_CMPA>
        | ${ANx22check_CMPA}
</#if>
<#if ANx23check_CMPA>
        | ${ANx23check_CMPA}
</#if>
<#if ANx24check_CMPA>
        | ${ANx24check_CMPA}
</#if>
<#if ANx25check_CMPA>
        | ${ANx25check_CMPA}
</#if>
<#if ANx26check_CMPA>
        | ${ANx26check_CMPA}
</#if>
<#if ANx27check_CMPA>
        | ${ANx27check_CMPA}
</#if>
<#if ANx28check_CMPA>
        | ${ANx28check_CMPA}
</#if>
<#if ANx29check_CMPA>
        | ${ANx29check_CMPA}
</#if>
<#if ANx30check_CMPA>
        | ${ANx30check_CMPA}
</#if>
<#if ANx31check_CMPA>
        | ${ANx31check_CMPA}
</#if>
        ;
    S12AD.ADCMPLR0.WORD = 0x0000U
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
        ;
    S12AD.ADCMPLR1.WORD = 0x0000U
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
<#if ANx21_CMPA_Level>
        | ${ANx21_CMPA_Level}
</#if>
<#if ANx22_CMPA_Level>
        | ${ANx22_CMPA_Level}
</#if>
<#if ANx23_CMPA_Level>
        | ${ANx23_CMPA_Level}
</#if>
<#if ANx24_CMPA_Level>
        | ${ANx24_CMPA_Level}
</#if>
<#if ANx25_CMPA_Level>
        | ${ANx25_CMPA_Level}
</#if>
<#if ANx26_CMPA_Level>
        | ${ANx26_CMPA_Level}
</#if>
<#if ANx27_CMPA_Level>
        | ${ANx27_CMPA_Level}
</#if>
<#if ANx28_CMPA_Level>
        | ${ANx28_CMPA_Level}
</#if>
<#if ANx29_CMPA_Level>
        | ${ANx29_CMPA_Level}
</#if>
<#if ANx30_CMPA_Level>
        | ${ANx30_CMPA_Level}
</#if>
<#if ANx31_CMPA_Level>
        | ${ANx31_CMPA_Level}
</#if>
        ;
    S12AD.ADCMPDR0 = 0x${CMP0A}U;
    S12AD.ADCMPDR1 = 0x${CMP1A}U;
</#if>
<#if CMPBE>
    /* Compare function window B: channel ${CMPCHB_NUM}h (ADCMPBNSR, ADWINLLB, ADWINULB) */
<#if CMPLB>
    S12AD.ADCMPBNSR.BYTE = ${CMPCHB} | ${CMPLB};
<#else/>
    S12AD.ADCMPBNSR.BYTE = ${CMPCHB};
</#if>
    S12AD.ADWINLLB = 0x${CMP0B}U;
    S12AD.ADWINULB = 0x${CMP1B}U;
</#if>
<#if CMPAE || CMPBE>
    S12AD.ADCMPCR.WORD = 0x0000U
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
    S12AD.ADSTRGR.WORD = ${TRSA};
</#if>
    /* A/D control (ADCSR): continuous scan mode, trigger, conversion select and scan end interrupt */
    S12AD.ADCSR.WORD = _4000_AD_CONTINUOUS_SCAN_MODE | ${TRGE} | ${ADHSC} | ${ADIE};

<#if ADI_LEVEL>
    /* Scan end interrupt S12ADI0 priority */
    IPR(S12AD, S12ADI0) = ${ADI_LEVEL};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if ADI_LEVEL>
    IR(S12AD, S12ADI0) = 0U;
    IEN(S12AD, S12ADI0) = 1U;
</#if>
<#if TRSA>
    /* Scanning starts on the selected trigger and then runs continuously */
    S12AD.ADCSR.BIT.TRGE = 1U;
<#else/>
    /* Start scanning; the scans repeat until R_${ConfigurationName}_Stop */
    S12AD.ADCSR.BIT.ADST = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    S12AD.ADCSR.BIT.ADST = 0U;
<#if TRSA>
    S12AD.ADCSR.BIT.TRGE = 0U;
</#if>
<#if ADI_LEVEL>
    IEN(S12AD, S12ADI0) = 0U;
    IR(S12AD, S12ADI0) = 0U;
</#if>
}

void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer)
{
    if (channel <= ADCHANNEL7)
    {
        *buffer = *((volatile uint16_t *)&S12AD.ADDR0 + channel);
    }
    else if (channel == ADTEMPSENSOR)
    {
        *buffer = S12AD.ADTSDR;
    }
    else if (channel == ADINTERREFVOLT)
    {
        *buffer = S12AD.ADOCDR;
    }
    else
    {
        *buffer = *((volatile uint16_t *)&S12AD.ADDR16 + (channel - ADCHANNEL16));
    }
}

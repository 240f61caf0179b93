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
<#if AN016check>
        | ${AN016check}
</#if>
<#if AN017check>
        | ${AN017check}
</#if>
<#if AN018check>
        | ${AN018check}
</#if>
<#if AN019check>
        | ${AN019check}
</#if>
<#if AN020check>
        | ${AN020check}
</#if>
<#if AN021check>
        | ${AN021check}
</#if>
<#if AN022check>
        | ${AN022check}
</#if>
<#if AN023check>
        | ${AN023check}
</#if>
<#if AN024check>
        | ${AN024check}
</#if>
<#if AN025check>
        | ${AN025check}
</#if>
<#if AN026check>
        | ${AN026check}
</#if>
<#if AN027check>
        | ${AN027check}
</#if>
<#if AN028check>
        | ${AN028check}
</#if>
<#if AN029check>
        | ${AN029check}
</#if>
<#if AN030check>
        | ${AN030check}
</#if>
<#if AN031check>
        | ${AN031check}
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
<#if AN016check_add>
        | ${AN016check_add}
</#if>
<#if AN017check_add>
        | ${AN017check_add}
</#if>
<#if AN018check_add>
        | ${AN018check_add}
</#if>
<#if AN019check_add>
        | ${AN019check_add}
</#if>
<#if AN020check_add>
        | ${AN020check_add}
</#if>
<#if AN021check_add>
        | ${AN021check_add}
</#if>
<#if AN022check_add>
        | ${AN022check_add}
</#if>
<#if AN023check_add>
        | ${AN023check_add}
</#if>
<#if AN024check_add>
        | ${AN024check_add}
</#if>
<#if AN025check_add>
        | ${AN025check_add}
</#if>
<#if AN026check_add>
        | ${AN026check_add}
</#if>
<#if AN027check_add>
        | ${AN027check_add}
</#if>
<#if AN028check_add>
        | ${AN028check_add}
</#if>
<#if AN029check_add>
        | ${AN029check_add}
</#if>
<#if AN030check_add>
        | ${AN030check_add}
</#if>
<#if AN031check_add>
        | ${AN031check_add}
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
    S12AD.ADSSTRL = 0x${ADSSTRL}U;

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
<#if AN016check_CMPA>
        | ${AN016check_CMPA}
</#if>
<#if AN017check_CMPA>
        | ${AN017check_CMPA}
</#if>
<#if AN018check_CMPA>
        | ${AN018check_CMPA}
</#if>
<#if AN019check_CMPA>
        | ${AN019check_CMPA}
</#if>
<#if AN020check_CMPA>
        | ${AN020check_CMPA}
</#if>
<#if AN021check_CMPA>
        | ${AN021check_CMPA}
</#if>
<#if AN022check_CMPA>
        | ${AN022check_CMPA}
</#if>
<#if AN023check_CMPA>
        | ${AN023check_CMPA}
</#if>
<#if AN024check_CMPA>
        | ${AN024check_CMPA}
</#if>
<#if AN025check_CMPA>
        | ${AN025check_CMPA}
</#if>
<#if AN026check_CMPA>
        | ${AN026check_CMPA}
</#if>
<#if AN027check_CMPA>
        | ${AN027check_CMPA}
</#if>
<#if AN028check_CMPA>
        | ${AN028check_CMPA}
</#if>
<#if AN029check_CMPA>
        | ${AN029check_CMPA}
</#if>
<#if AN030check_CMPA>
        | ${AN030check_CMPA}
</#if>
<#if AN031check_CMPA>
        | ${AN031check_CMPA}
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
<#if AN016_CMPA_Level>
        | ${AN016_CMPA_Level}
</#if>
<#if AN017_CMPA_Level>
        | ${AN017_CMPA_Level}
</#if>
<#if AN018_CMPA_Level>
        | ${AN018_CMPA_Level}
</#if>
<#if AN019_CMPA_Level>
        | ${AN019_CMPA_Level}
</#if>
<#if AN020_CMPA_Level>
        | ${AN020_CMPA_Level}
</#if>
<#if AN021_CMPA_Level>
        | ${AN021_CMPA_Level}
</#if>
<#if AN022_CMPA_Level>
        | ${AN022_CMPA_Level}
</#if>
<#if AN023_CMPA_Level>
        | ${AN023_CMPA_Level}
</#if>
<#if AN024_CMPA_Level>
        | ${AN024_CMPA_Level}
</#if>
<#if AN025_CMPA_Level>
        | ${AN025_CMPA_Level}
</#if>
<#if AN026_CMPA_Level>
        | ${AN026_CMPA_Level}
</#if>
<#if AN027_CMPA_Level>
        | ${AN027_CMPA_Level}
</#if>
<#if AN028_CMPA_Level>
        | ${AN028_CMPA_Level}
</#if>
<#if AN029_CMPA_Level>
        | ${AN029_CMPA_Level}
</#if>
<#if AN030_CMPA_Level>
        | ${AN030_CMPA_Level}
</#if>
<#if AN031_CMPA_Level>
        | ${AN031_CMPA_Level}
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

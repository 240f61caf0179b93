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

    /* Release the 12-bit A/D converter from the module stop state and stop it */
    MSTP(S12AD) = 0U;
    S12AD.ADCSR.WORD = 0x0000U;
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
<#if ADANSA0_ANx00>
        | ${ADANSA0_ANx00}
</#if>
<#if ADANSA0_ANx01>
        | ${ADANSA0_ANx01}
</#if>
<#if ADANSA0_ANx02>
        | ${ADANSA0_ANx02}
</#if>
<#if ADANSA0_ANx03>
        | ${ADANSA0_ANx03}
</#if>
<#if ADANSA0_ANx04>
        | ${ADANSA0_ANx04}
</#if>
<#if ADANSA0_ANx05>
        | ${ADANSA0_ANx05}
</#if>
<#if ADANSA0_ANx06>
        | ${ADANSA0_ANx06}
</#if>
<#if ADANSA0_ANx07>
        | ${ADANSA0_ANx07}
</#if>
        ;
    S12AD.ADANSA1.WORD = 0x0000U
<#if ADANSA1_AN016>
        | ${ADANSA1_AN016}
</#if>
<#if ADANSA1_AN017>
        | ${ADANSA1_AN017}
</#if>
<#if ADANSA1_AN018>
        | ${ADANSA1_AN018}
</#if>
<#if ADANSA1_AN019>
        | ${ADANSA1_AN019}
</#if>
<#if ADANSA1_AN020>
        | ${ADANSA1_AN020}
</#if>
<#if ADANSA1_AN021>
        | ${ADANSA1_AN021}
</#if>
<#if ADANSA1_AN022>
        | ${ADANSA1_AN022}
</#if>
<#if ADANSA1_AN023>
        | ${ADANSA1_AN023}
</#if>
<#if ADANSA1_AN024>
        | ${ADANSA1_AN024}
</#if>
<#if ADANSA1_AN025>
        | ${ADANSA1_AN025}
</#if>
<#if ADANSA1_AN026>
        | ${ADANSA1_AN026}
</#if>
<#if ADANSA1_AN027>
        | ${ADANSA1_AN027}
</#if>
<#if ADANSA1_AN028>
        | ${ADANSA1_AN028}
</#if>
<#if ADANSA1_AN029>
        | ${ADANSA1_AN029}
</#if>
<#if ADANSA1_AN030>
        | ${ADANSA1_AN030}
</#if>
<#if ADANSA1_AN031>
        | ${ADANSA1_AN031}
</#if>
        ;

    /* A/D-converted value addition/average channels (ADADS0, ADADS1) and count (ADADC) */
    S12AD.ADADS0.WORD = 0x0000U
<#if ADADS0_ANx00>
        | ${ADADS0_ANx00}
</#if>
<#if ADADS0_ANx01>
        | ${ADADS0_ANx01}
</#if>
<#if ADADS0_ANx02>
        | ${ADADS0_ANx02}
</#if>
<#if ADADS0_ANx03>
        | ${ADADS0_ANx03}
</#if>
<#if ADADS0_ANx04>
        | ${ADADS0_ANx04}
</#if>
<#if ADADS0_ANx05>
        | ${ADADS0_ANx05}
</#if>
<#if ADADS0_ANx06>
        | ${ADADS0_ANx06}
</#if>
<#if ADADS0_ANx07>
        | ${ADADS0_ANx07}
</#if>
        ;
    S12AD.ADADS1.WORD = 0x0000U
<#if ADADS1_AN016>
        | ${ADADS1_AN016}
</#if>
<#if ADADS1_AN017>
        | ${ADADS1_AN017}
</#if>
<#if ADADS1_AN018>
        | ${ADADS1_AN018}
</#if>
<#if ADADS1_AN019>
        | ${ADADS1_AN019}
</#if>
<#if ADADS1_AN020>
        | ${ADADS1_AN020}
</#if>
<#if ADADS1_AN021>
        | ${ADADS1_AN021}
</#if>
<#if ADADS1_AN022>
        | ${ADADS1_AN022}
</#if>
<#if ADADS1_AN023>
        | ${ADADS1_AN023}
</#if>
<#if ADADS1_AN024>
        | ${ADADS1_AN024}
</#if>
<#if ADADS1_AN025>
        | ${ADADS1_AN025}
</#if>
<#if ADADS1_AN026>
        | ${ADADS1_AN026}
</#if>
<#if ADADS1_AN027>
        | ${ADADS1_AN027}
</#if>
<#if ADADS1_AN028>
        | ${ADADS1_AN028}
</#if>
<#if ADADS1_AN029>
        | ${ADADS1_AN029}
</#if>
<#if ADADS1_AN030>
        | ${ADADS1_AN030}
</#if>
<#if ADADS1_AN031>
        | ${ADADS1_AN031}
</#if>
        ;
    S12AD.ADADC.BYTE = ${AVEE} | ${ADC};

    /* Temperature sensor and internal reference voltage (ADEXICR) */
    S12AD.ADEXICR.WORD = 0x0000U
<#if TSSA>
        | ${TSSA}
</#if>
<#if OCSA>
        | ${OCSA}
</#if>
<#if TSSAD>
        | ${TSSAD}
</#if>
<#if OCSAD>
        | ${OCSAD}
</#if>
        ;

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
    S12AD.ADSSTRT = 0x${ADSSTRT}U;
    S12AD.ADSSTRO = 0x${ADSSTRO}U;

<#if CMPAE>
    /* Compare function window A (ADCMPCR, ADCMPANSR0/1, ADCMPDR0/1) */
    S12AD.ADCMPANSR0.WORD = 0x0000U
<#if ADCMPANSR0_ANx00>
        | ${ADCMPANSR0_ANx00}
</#if>
<#if ADCMPANSR0_ANx01>
        | ${ADCMPANSR0_ANx01}
</#if>
<#if ADCMPANSR0_ANx02>
        | ${ADCMPANSR0_ANx02}
</#if>
<#if ADCMPANSR0_ANx03>
        | ${ADCMPANSR0_ANx03}
</#if>
<#if ADCMPANSR0_ANx04>
        | ${ADCMPANSR0_ANx04}
</#if>
<#if ADCMPANSR0_ANx05>
        | ${ADCMPANSR0_ANx05}
</#if>
<#if ADCMPANSR0_ANx06>
        | ${ADCMPANSR0_ANx06}
</#if>
<#if ADCMPANSR0_ANx07>
        | ${ADCMPANSR0_ANx07}
</#if>
        ;
    S12AD.ADCMPANSR1.WORD = 0x0000U
<#if ADCMPANSR1_AN016>
        | ${ADCMPANSR1_AN016}
</#if>
<#if ADCMPANSR1_AN017>
        | ${ADCMPANSR1_AN017}
</#if>
<#if ADCMPANSR1_AN018>
        | ${ADCMPANSR1_AN018}
</#if>
<#if ADCMPANSR1_AN019>
        | ${ADCMPANSR1_AN019}
</#if>
<#if ADCMPANSR1_AN020>
        | ${ADCMPANSR1_AN020}
</#if>
<#if ADCMPANSR1_AN021>
        | ${ADCMPANSR1_AN021}
</#if>
<#if ADCMPANSR1_AN022>
        | ${ADCMPANSR1_AN022}
</#if>
<#if ADCMPANSR1_AN023>
        | ${ADCMPANSR1_AN023}
</#if>
<#if ADCMPANSR1_AN024>
        | ${ADCMPANSR1_AN024}
</#if>
<#if ADCMPANSR1_AN025>
        | ${ADCMPANSR1_AN025}
</#if>
<#if ADCMPANSR1_AN026>
        | ${ADCMPANSR1_AN026}
</#if>
<#if ADCMPANSR1_AN027>
        | ${ADCMPANSR1_AN027}
</#if>
<#if ADCMPANSR1_AN028>
        | ${ADCMPANSR1_AN028}
</#if>
<#if ADCMPANSR1_AN029>
        | ${ADCMPANSR1_AN029}
</#if>
<#if ADCMPANSR1_AN030>
        | ${ADCMPANSR1_AN030}
</#if>
<#if ADCMPANSR1_AN031>
        | ${ADCMPANSR1_AN031}
</#if>
        ;
    S12AD.ADCMPDR0 = 0x${ADCMPDR0}U;
    S12AD.ADCMPDR1 = 0x${ADCMPDR1}U;
<#if WCMPE>
    S12AD.ADCMPCR.WORD = ${CMPAE} | ${WCMPE};
<#else/>
    S12AD.ADCMPCR.WORD = ${CMPAE};
</#if>
</#if>

<#if TRSA>
    /* A/D conversion start trigger (ADSTRGR) */
    S12AD.ADSTRGR.WORD = ${TRSA};
</#if>
    /* A/D control (ADCSR): single scan mode, trigger, conversion select and scan end interrupt */
    S12AD.ADCSR.WORD = ${TRGE} | ${ADHSC} | ${ADIE};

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
    /* Conversion starts on the selected trigger */
    S12AD.ADCSR.BIT.TRGE = 1U;
<#else/>
    /* Software trigger: start one scan */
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

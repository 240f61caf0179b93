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

    /* Channels to scan (ADANSA0: AN000-AN003) */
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

    /* A/D-converted value addition/average channels (ADADS0) and count (ADADC) */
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

<#if CMPAE>
    /* Compare function window A (ADCMPCR, ADCMPANSR0, ADCMPDR0/1) */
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
    if (channel <= ADCHANNEL3)
    {
        *buffer = *((volatile uint16_t *)&S12AD.ADDR0 + channel);
    }
}

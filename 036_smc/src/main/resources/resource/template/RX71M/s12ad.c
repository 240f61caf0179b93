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
    /* Release the 12-bit A/D converter unit from the module stop state and stop it */
    MSTP(S12AD${CHANNEL_NO}) = 0U;
    S12AD${CHANNEL_NO}.ADCSR.WORD = 0x0000U;
<#if ADI_LEVEL>
    IEN(PERIB, INTB${VECT_ADINo}) = 0U;
    IR(PERIB, INTB${VECT_ADINo}) = 0U;
</#if>
<#if CMPIE>
    ICU.GENBL1.LONG &= ~_${ConfigurationName}_GENBL1_CMPI;
</#if>

    /* Channels to scan (ADANSA0) */
    S12AD${CHANNEL_NO}.ADANSA0.WORD = 0x0000U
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
    S12AD${CHANNEL_NO}.ADADS0.WORD = 0x0000U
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
    S12AD${CHANNEL_NO}.ADADC.BYTE = ${AVEE} | ${ADC};

    /* Resolution, data placement and automatic clearing (ADCER) */
    S12AD${CHANNEL_NO}.ADCER.WORD = ${ADPRC} | ${ADRFMT} | ${ACE};

    /* Sampling state registers (PCLKC cycles) */
    S12AD${CHANNEL_NO}.ADSSTR0 = 0x${ADSSTR0}U;
    S12AD${CHANNEL_NO}.ADSSTR1 = 0x${ADSSTR1}U;
    S12AD${CHANNEL_NO}.ADSSTR2 = 0x${ADSSTR2}U;
    S12AD${CHANNEL_NO}.ADSSTR3 = 0x${ADSSTR3}U;
    S12AD${CHANNEL_NO}.ADSSTR4 = 0x${ADSSTR4}U;
    S12AD${CHANNEL_NO}.ADSSTR5 = 0x${ADSSTR5}U;
    S12AD${CHANNEL_NO}.ADSSTR6 = 0x${ADSSTR6}U;
    S12AD${CHANNEL_NO}.ADSSTR7 = 0x${ADSSTR7}U;

<#if SHANS0 || SHANS1 || SHANS2>
    /* Channel-dedicated sample-and-hold circuits of AN000-AN002 (ADSHCR) */
    S12AD${CHANNEL_NO}.ADSHCR.WORD = 0x${SSTSH}U<#if SHANS0> | ${SHANS0}</#if><#if SHANS1> | ${SHANS1}</#if><#if SHANS2> | ${SHANS2}</#if>;

</#if>
<#if CMPAE>
    /* Compare function window A (ADCMPANSR0, ADCMPDR0/1, ADCMPCR) */
    S12AD${CHANNEL_NO}.ADCMPANSR0.WORD = 0x0000U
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
    S12AD${CHANNEL_NO}.ADCMPDR0 = 0x${ADCMPDR0}U;
    S12AD${CHANNEL_NO}.ADCMPDR1 = 0x${ADCMPDR1}U;
    S12AD${CHANNEL_NO}.ADCMPCR.WORD = ${CMPAE}<#if CMPIE> | ${CMPIE}</#if>;

</#if>
<#if TRSA>
    /* A/D conversion start trigger (ADSTRGR) */
    S12AD${CHANNEL_NO}.ADSTRGR.WORD = ${TRSA};
</#if>
    /* A/D control (ADCSR): single scan mode, trigger and scan end interrupt */
    S12AD${CHANNEL_NO}.ADCSR.WORD = ${}<#if TRGE>${TRGE}<#elseif TRSA/>_0200_AD_SYNC_TRIGGER_ENABLE<#else/>0x0000U</#if> | ${ADIE};

<#if ADI_LEVEL>
    /* Scan end interrupt S12ADI${CHANNEL_NO} on the software configurable interrupt B vector ${VECT_ADINo} */
    ICU.${tagSLIBR_ADI}${VECT_ADINo}.BYTE = _${ConfigurationName}_INTB_SOURCE_S12ADI;
    IPR(PERIB, INTB${VECT_ADINo}) = ${ADI_LEVEL};
</#if>
<#if CMPIE>
    /* Compare interrupt S12CMPI${CHANNEL_NO}: a source of group BL1 (vector 111), whose priority the Interrupts page sets */
    IPR(ICU, GROUPBL1) = ICU_GROUPBL1_PRIORITY;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if ADI_LEVEL>
    IR(PERIB, INTB${VECT_ADINo}) = 0U;
    IEN(PERIB, INTB${VECT_ADINo}) = 1U;
</#if>
<#if CMPIE>
    ICU.GENBL1.LONG |= _${ConfigurationName}_GENBL1_CMPI;
</#if>
<#if TRSA>
    /* Conversion starts on the selected trigger */
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 1U;
<#else/>
    /* Software trigger: start one scan */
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
    IEN(PERIB, INTB${VECT_ADINo}) = 0U;
    IR(PERIB, INTB${VECT_ADINo}) = 0U;
</#if>
<#if CMPIE>
    ICU.GENBL1.LONG &= ~_${ConfigurationName}_GENBL1_CMPI;
</#if>
}

void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer)
{
    *buffer = *((volatile uint16_t *)&S12AD${CHANNEL_NO}.ADDR0 + channel);
}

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
<#if CMPAIE>
    ICU.GENBL1.LONG &= ~_${ConfigurationName}_GENBL1_CMPAI;
</#if>
<#if CMPBIE>
    ICU.GENBL1.LONG &= ~_${ConfigurationName}_GENBL1_CMPBI;
</#if>

    /* Channels to scan (ADANSA0) */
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
        ;

    /* A/D-converted value addition/average channels (ADADS0) and count (ADADC) */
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

<#if CMPAE>
    /* Compare function window A (ADCMPANSR0, ADCMPLR0, ADCMPDR0/1) */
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
<#if CMPAB>
        | ${CMPAB}
</#if>
<#if CMPAIE>
        | ${CMPAIE}
</#if>
<#if CMPBIE>
        | ${CMPBIE}
</#if>
        ;
</#if>

<#if TRSA>
    /* A/D conversion start trigger (ADSTRGR) */
    S12AD${CHANNEL_NO}.ADSTRGR.WORD = ${TRSA};
</#if>
    /* A/D control (ADCSR): single scan mode, trigger and scan end interrupt */
    S12AD${CHANNEL_NO}.ADCSR.WORD = ${TRGE} | ${ADIE};

<#if ADI_LEVEL>
    /* Scan end interrupt priority */
    IPR(PERIB, INTB${VECT_ADI}) = ${ADI_LEVEL};
</#if>
<#if CMPAIE || CMPBIE>
    /* The compare interrupts are sources of group BL1 (vector 111), whose priority the Interrupts page sets */
    IPR(ICU, GROUPBL1) = ICU_GROUPBL1_PRIORITY;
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
<#if CMPAIE>
    ICU.GENBL1.LONG |= _${ConfigurationName}_GENBL1_CMPAI;
</#if>
<#if CMPBIE>
    ICU.GENBL1.LONG |= _${ConfigurationName}_GENBL1_CMPBI;
</#if>
<#if TRSA>
    /* One scan runs on each trigger */
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 1U;
<#else/>
    /* Start one scan of the selected channels */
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
<#if CMPAIE>
    ICU.GENBL1.LONG &= ~_${ConfigurationName}_GENBL1_CMPAI;
</#if>
<#if CMPBIE>
    ICU.GENBL1.LONG &= ~_${ConfigurationName}_GENBL1_CMPBI;
</#if>
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer)
{
    *buffer = *((volatile uint16_t *)&S12AD${CHANNEL_NO}.ADDR0 + channel);
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName} (S12AD${CHANNEL_NO} group scan mode, RX71M).
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release S12AD from the module stop state and stop it; group scan mode, group A priority ${PGS} */
    MSTP(S12AD${CHANNEL_NO}) = 0U;
    S12AD${CHANNEL_NO}.ADCSR.WORD = 0x0000U;
    IEN(PERIB, INTB${VECT_ADINo}) = 0U;
    IEN(PERIB, INTB${VECT_GBADINo}) = 0U;

    /* Group A channels (ADANSA0/ADANSA1) */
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
        ;
    S12AD${CHANNEL_NO}.ADANSA1.WORD = 0x0000U
        ;

    /* Group B channels (ADANSB0/ADANSB1) */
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
        ;
    S12AD${CHANNEL_NO}.ADANSB1.WORD = 0x0000U
        ;

    /* Start triggers of group A and group B (ADSTRGR) */
    S12AD${CHANNEL_NO}.ADSTRGR.WORD = ${TRSA} | ${TRSB};
    S12AD${CHANNEL_NO}.ADCER.WORD = ${ADRFMT} | ${ADPRC};
    S12AD${CHANNEL_NO}.ADGSPCR.WORD = ${PGS}<#if GBRSCN> | ${GBRSCN}</#if>;
    /* Scan end interrupts on software configurable interrupt B vectors (interrupt B source numbers of the unit) */
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
    ICU.${SLIBR_ADI}${VECT_ADINo}.BYTE = <#if CHANNEL_NO == "1">0x44U<#else/>0x40U</#if>;
</#if>
<#if GBADIE == "_0040_AD_GBADI_ENABLE">
    ICU.${SLIBR_GBADI}${VECT_GBADINo}.BYTE = <#if CHANNEL_NO == "1">0x45U<#else/>0x41U</#if>;
</#if>
<#if DIAGVAL>
    S12AD${CHANNEL_NO}.ADCER.BIT.DIAGVAL = ${DIAGVAL} >> 8U;
</#if>
    S12AD${CHANNEL_NO}.ADCSR.WORD = _4000_AD_GROUP_SCAN_MODE | ${ADIE} | ${GBADIE} | ${ADHSC};
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
    IPR(PERIB, INTB${VECT_ADINo}) = ${S12ADI_PRIORITY};
</#if>
<#if GBADIE == "_0040_AD_GBADI_ENABLE">
    IPR(PERIB, INTB${VECT_GBADINo}) = ${GBADI_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    IR(PERIB, INTB${VECT_ADINo}) = 0U;
    IEN(PERIB, INTB${VECT_ADINo}) = 1U;
    IR(PERIB, INTB${VECT_GBADINo}) = 0U;
    IEN(PERIB, INTB${VECT_GBADINo}) = 1U;
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    S12AD${CHANNEL_NO}.ADCSR.BIT.TRGE = 0U;
    IEN(PERIB, INTB${VECT_ADINo}) = 0U;
    IEN(PERIB, INTB${VECT_GBADINo}) = 0U;
}

void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer)
{
    *buffer = *((volatile uint16_t *)&S12AD${CHANNEL_NO}.ADDR0 + (uint16_t)channel);
}

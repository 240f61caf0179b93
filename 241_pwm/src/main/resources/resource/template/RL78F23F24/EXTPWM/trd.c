/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if n0 != "1">
    TRDSTR &= (uint8_t)~_TRD_TSTART0;
    TRDMK0 = 1U;
    TRDIF0 = 0U;
<#if TRD_INT0 == "enable">
    TRDPR10 = (uint8_t)((TRD0_INTTRD0_PRIORITY >> 1) & 1U);
    TRDPR00 = (uint8_t)(TRD0_INTTRD0_PRIORITY & 1U);
</#if>
    TRDOER1 = (uint8_t)((TRDOER1 | 0x0FU) & (uint8_t)~_${ConfigurationName}_OER0_VALUE);
    TRDOCR |= _${ConfigurationName}_OCR0_VALUE;
    TRDPOCR0 = _${ConfigurationName}_POCR0_VALUE;
    TRDCR0 = _${ConfigurationName}_CR_VALUE;
    TRDIER0 = _${ConfigurationName}_IER0_VALUE;
    TRDGRA0 = _${ConfigurationName}_PERIOD_VALUE;
    TRDGRB0 = _${ConfigurationName}_TRDGRB0_VALUE;
    TRDCMPB0 = _${ConfigurationName}_TRDCMPB0_VALUE;
    TRD0 = 0x0000U;
</#if>
<#if n0 != "0">
    TRDSTR &= (uint8_t)~_TRD_TSTART1;
    TRDMK1 = 1U;
    TRDIF1 = 0U;
<#if TRD_INT1 == "enable">
    TRDPR11 = (uint8_t)((TRD1_INTTRD1_PRIORITY >> 1) & 1U);
    TRDPR01 = (uint8_t)(TRD1_INTTRD1_PRIORITY & 1U);
</#if>
    TRDOER1 = (uint8_t)((TRDOER1 | 0xF0U) & (uint8_t)~_${ConfigurationName}_OER1_VALUE);
    TRDOCR |= _${ConfigurationName}_OCR1_VALUE;
    TRDPOCR1 = _${ConfigurationName}_POCR1_VALUE;
    TRDCR1 = _${ConfigurationName}_CR_VALUE;
    TRDIER1 = _${ConfigurationName}_IER1_VALUE;
    TRDGRA1 = _${ConfigurationName}_PERIOD_VALUE;
    TRDGRB1 = _${ConfigurationName}_TRDGRB1_VALUE;
    TRDCMPB1 = _${ConfigurationName}_TRDCMPB1_VALUE;
    TRD1 = 0x0000U;
</#if>
<#if TRD_INTP0_CUTOFF == "enable">
    /* forced cutoff of the outputs by INTP0 low-level input (set INTP0) */
</#if>
<#if TRD_ELC_CUTOFF == "enable">
    /* forced cutoff of the outputs by the ELC event input (set the ELC) */
</#if>
<#if TRDIOD0_SLOWMODE_ON>
    /* TRDIOD0 pin (${TRDIOD0_SLOWMODE_ON}) in slow mode */
</#if>
<#if TRDIOD1_SLOWMODE_ON>
    /* TRDIOD1 pin (${TRDIOD1_SLOWMODE_ON}) in slow mode */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if n0 != "1">
<#if TRD_INT0 == "enable">
    TRDIF0 = 0U;
    TRDMK0 = 0U;
</#if>
    TRDSTR |= (uint8_t)(_TRD_TSTART0 | (_${ConfigurationName}_CSEL << 2));
</#if>
<#if n0 != "0">
<#if TRD_INT1 == "enable">
    TRDIF1 = 0U;
    TRDMK1 = 0U;
</#if>
    TRDSTR |= (uint8_t)(_TRD_TSTART1 | (_${ConfigurationName}_CSEL << 3));
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if n0 != "1">
    TRDSTR = (uint8_t)((TRDSTR | 0x04U) & (uint8_t)~_TRD_TSTART0);
    TRDMK0 = 1U;
    TRDIF0 = 0U;
</#if>
<#if n0 != "0">
    TRDSTR = (uint8_t)((TRDSTR | 0x08U) & (uint8_t)~_TRD_TSTART1);
    TRDMK1 = 1U;
    TRDIF1 = 0U;
</#if>
}

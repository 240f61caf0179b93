/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRDSTR &= (uint8_t)~(_TRD_TSTART0 | _TRD_TSTART1);
    TRDMK0 = 1U;
    TRDIF0 = 0U;
<#if TRD_INT0 == "enable">
    TRDPR10 = (uint8_t)((TRD0_INTTRD0_PRIORITY >> 1) & 1U);
    TRDPR00 = (uint8_t)(TRD0_INTTRD0_PRIORITY & 1U);
</#if>
    /* PWM3 mode (TRDFCR: CMD = 00, PWM3 = 0) */
    TRDFCR = 0x80U;
    TRDOER1 = (uint8_t)(TRDOER1 & (uint8_t)~0x03U);
    TRDOCR = (uint8_t)((TRDOCR & 0xFCU) | _${ConfigurationName}_OCR_VALUE);
    TRDCR0 = _${ConfigurationName}_CR_VALUE;
    TRDIER0 = _${ConfigurationName}_IER0_VALUE;
    TRDGRA0 = _${ConfigurationName}_TRDGRA0_VALUE;
    TRDGRB0 = _${ConfigurationName}_TRDGRB0_VALUE;
    TRDGRA1 = _${ConfigurationName}_TRDGRA1_VALUE;
    TRDGRB1 = _${ConfigurationName}_TRDGRB1_VALUE;
    TRD0 = 0x0000U;
<#if TRD_INTP0_CUTOFF == "enable">
    /* forced cutoff of TRDIOA0/TRDIOB0 by INTP0 low-level input (set INTP0) */
</#if>
<#if TRD_ELC_CUTOFF == "enable">
    /* forced cutoff of TRDIOA0/TRDIOB0 by the ELC event input (set the ELC) */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRD_INT0 == "enable">
    TRDIF0 = 0U;
    TRDMK0 = 0U;
</#if>
    TRDSTR |= (uint8_t)(_TRD_TSTART0 | (_${ConfigurationName}_CSEL << 2));
}

void R_${ConfigurationName}_Stop(void)
{
    TRDSTR = (uint8_t)((TRDSTR | 0x04U) & (uint8_t)~_TRD_TSTART0);
    TRDMK0 = 1U;
    TRDIF0 = 0U;
}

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
    TRDMK1 = 1U;
    TRDIF1 = 0U;
<#if TRD_INT0 == "enable">
    TRDPR10 = (uint8_t)((TRD0_INTTRD0_PRIORITY >> 1) & 1U);
    TRDPR00 = (uint8_t)(TRD0_INTTRD0_PRIORITY & 1U);
</#if>
<#if TRD_INT1 == "enable">
    TRDPR11 = (uint8_t)((TRD1_INTTRD1_PRIORITY >> 1) & 1U);
    TRDPR01 = (uint8_t)(TRD1_INTTRD1_PRIORITY & 1U);
</#if>
    TRDMR = (uint8_t)((TRDMR & 0xFEU) | _${ConfigurationName}_SYNC);
    TRDOER1 = (uint8_t)~_${ConfigurationName}_OER_VALUE;
    TRDPOCR0 = (uint8_t)(_${ConfigurationName}_POL_VALUE & 0x0FU);
    TRDPOCR1 = (uint8_t)(_${ConfigurationName}_POL_VALUE >> 4);
    TRDCR0 = _${ConfigurationName}_CR_VALUE;
    TRDCR1 = _${ConfigurationName}_CR_VALUE;
    TRDIER0 = _${ConfigurationName}_IER0_VALUE;
    TRDIER1 = _${ConfigurationName}_IER1_VALUE;
    TRDGRA0 = _${ConfigurationName}_PERIOD0_VALUE;
    TRDGRA1 = (_${ConfigurationName}_SAME_PERIOD == 1U) ? _${ConfigurationName}_PERIOD0_VALUE : _${ConfigurationName}_PERIOD1_VALUE;
    TRDGRB0 = _${ConfigurationName}_TRDIOB0_VALUE;
    TRDGRD0 = _${ConfigurationName}_TRDIOD0_VALUE;
    TRDGRC1 = _${ConfigurationName}_TRDIOA1_VALUE;
    TRDGRB1 = _${ConfigurationName}_TRDIOB1_VALUE;
    TRDGRD1 = _${ConfigurationName}_TRDIOC1_VALUE;
    TRDCMPB1 = _${ConfigurationName}_TRDIOD1_VALUE;
    TRD0 = 0x0000U;
    TRD1 = 0x0000U;
<#if TRD_INTP0_CUTOFF == "enable">
    /* forced cutoff of the outputs by INTP0 low-level input (set INTP0) */
</#if>
<#if TRD_ELC_CUTOFF == "enable">
    /* forced cutoff of the outputs by the ELC event input (set the ELC) */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRD_INT0 == "enable">
    TRDIF0 = 0U;
    TRDMK0 = 0U;
</#if>
<#if TRD_INT1 == "enable">
    TRDIF1 = 0U;
    TRDMK1 = 0U;
</#if>
    TRDSTR |= (uint8_t)(_TRD_TSTART0 | _TRD_TSTART1 | (_${ConfigurationName}_CSEL0 << 2) | (_${ConfigurationName}_CSEL1 << 3));
}

void R_${ConfigurationName}_Stop(void)
{
    TRDSTR = (uint8_t)((TRDSTR | 0x0CU) & (uint8_t)~(_TRD_TSTART0 | _TRD_TSTART1));
    TRDMK0 = 1U;
    TRDIF0 = 0U;
    TRDMK1 = 1U;
    TRDIF1 = 0U;
}

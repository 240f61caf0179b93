/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRDSTR = 0x0CU;
    TRDOCR = _${ConfigurationName}_OCR_VALUE;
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
    TRDFCR = _${ConfigurationName}_FCR_VALUE;
    TRDCR0 = _${ConfigurationName}_CR0_VALUE;
    TRDIER0 = _${ConfigurationName}_IER0_VALUE;
    TRDIER1 = _${ConfigurationName}_IER1_VALUE;
    TRDGRA0 = _${TRDGRA0_VALUE}_${ConfigurationName}_TRDGRA0_VALUE;
    TRDGRB0 = _${TRDGRB0_VALUE}_${ConfigurationName}_TRDGRB0_VALUE;
    TRDGRA1 = _${TRDGRA1_VALUE}_${ConfigurationName}_TRDGRA1_VALUE;
    TRDGRB1 = _${TRDGRB1_VALUE}_${ConfigurationName}_TRDGRB1_VALUE;
    TRD0 = _${TRD0_VALUE}_${ConfigurationName}_TRD0_VALUE;
    TRD1 = 0x0000U;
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
    TRDSTR |= (uint8_t)(0x03U | _${ConfigurationName}_CSEL);
}

void R_${ConfigurationName}_Stop(void)
{
    TRDSTR &= (uint8_t)~0x03U;
    TRDMK0 = 1U;
    TRDIF0 = 0U;
    TRDMK1 = 1U;
    TRDIF1 = 0U;
}

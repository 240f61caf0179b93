/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRGMK = 1U;
    TRGIF = 0U;
<#if TRG_INT == "enable">
    /* interrupt priority of INTTRG */
    TRGPR1 = (uint8_t)((TRG_INTTRG_PRIORITY >> 1) & 1U);
    TRGPR0 = (uint8_t)(TRG_INTTRG_PRIORITY & 1U);
</#if>
    TRGMR = _${ConfigurationName}_MR_VALUE;
    TRGCR = _${ConfigurationName}_CR_VALUE;
    TRGIER = _${ConfigurationName}_IER_VALUE;
    TRGGRA = _${ConfigurationName}_TRGGRA_VALUE;
    TRGGRB = _${ConfigurationName}_TRGGRB_VALUE;
    TRGGRC = _${ConfigurationName}_TRGGRC_VALUE;
<#if TRG_INTP0_CUTOFF == "enable">
    /* forced cutoff of the output by INTP0 low-level input (set INTP0) */
</#if>
    TRG = 0x0000U;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRG_INT == "enable">
    TRGIF = 0U;
    TRGMK = 0U;
</#if>
    TRGMR |= _80_TRG_COUNT_START;
}

void R_${ConfigurationName}_Stop(void)
{
    TRGMR &= (uint8_t)~_80_TRG_COUNT_START;
    TRGMK = 1U;
    TRGIF = 0U;
}

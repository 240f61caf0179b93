/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRXEN = 1U;
    TRXMR &= (uint8_t)~_01_TRX_COUNT_START;
    TRXMK = 1U;
    TRXIF = 0U;
<#if TRX_INT == "enable">
    /* interrupt priority of INTTRX */
    TRXPR1 = (uint8_t)((TRX_INTTRX_PRIORITY >> 1) & 1U);
    TRXPR0 = (uint8_t)(TRX_INTTRX_PRIORITY & 1U);
</#if>
    TRXMR = _${ConfigurationName}_MR_VALUE;
    TRXCR = _${ConfigurationName}_CR_VALUE;
    TRXIER = _${ConfigurationName}_IER_VALUE;
    TRX = 0x0000U;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRX_INT == "enable">
    TRXIF = 0U;
    TRXMK = 0U;
</#if>
    TRXMR |= _01_TRX_COUNT_START;
}

void R_${ConfigurationName}_Stop(void)
{
    TRXMR &= (uint8_t)~_01_TRX_COUNT_START;
    TRXMK = 1U;
    TRXIF = 0U;
}

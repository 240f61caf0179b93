/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* TAU${n0} channel ${n1} (${TAU_MODE}): mode _${ConfigurationName}_MODE_VALUE, data ${}<#if TAU_MODE == "8BIT">0x${TAU_TDR} (higher), 0x${TAU_TDR_L8} (lower)<#else/>0x${TAU_TDR}</#if> */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start TAU${n0} channel ${n1} (bit _${ConfigurationName}_CHANNEL_BIT<#if TAU_MODE == "8BIT"> and _${ConfigurationName}_CHANNEL_BIT_H</#if>)<#if TAU_INT == "enable">, INTTM${n0}${n1} cleared and unmasked</#if> */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop TAU${n0} channel ${n1}, mask INTTM${n0}${n1} */
}
<#if TAU_MODE == "8BIT">

void R_${ConfigurationName}_Higher8bits_Start(void)
{
    /* start the higher 8 bits (bit _${ConfigurationName}_CHANNEL_BIT_H)<#if TAU_INTH == "enable">, INTTM${n0}${n1}H cleared and unmasked</#if> */
}

void R_${ConfigurationName}_Higher8bits_Stop(void)
{
    /* stop the higher 8 bits (bit _${ConfigurationName}_CHANNEL_BIT_H) */
}

void R_${ConfigurationName}_Lower8bits_Start(void)
{
    /* start the lower 8 bits (bit _${ConfigurationName}_CHANNEL_BIT)<#if TAU_INT == "enable">, INTTM${n0}${n1} cleared and unmasked</#if> */
}

void R_${ConfigurationName}_Lower8bits_Stop(void)
{
    /* stop the lower 8 bits (bit _${ConfigurationName}_CHANNEL_BIT) */
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* stop ${ITL_CHANNEL}, mask its interrupt and clear its flag */
    ITLEN0${ITL_CH} = 0U;
    ITLMKF0 |= _${ConfigurationName}_INT_MASK;
    ITLS0 &= (uint8_t)~_${ConfigurationName}_INT_FLAG;
    ITLCSEL0 = (ITLCSEL0 & 0xF8U) | _${ConfigurationName}_CLOCK_SELECT;
<#if ITL_CH == "0">
    ITLFDIV00 |= _${ConfigurationName}_DIVIDE;
</#if>
<#if ITL_CH == "1">
    ITLFDIV00 |= _${ConfigurationName}_DIVIDE;
</#if>
<#if ITL_CH == "2">
    ITLFDIV01 |= _${ConfigurationName}_DIVIDE;
</#if>
<#if ITL_CH == "3">
    ITLFDIV01 |= _${ConfigurationName}_DIVIDE;
</#if>
<#if ITL_MODE == "8BIT">
    ITLCMP${n0} = _${ConfigurationName}_COMPARE_VALUE;
</#if>
<#if ITL_MODE == "16BIT">
    ITLCMP0<#if ITL_CH == "0">0<#else/>1</#if> = _${ConfigurationName}_COMPARE_VALUE;
</#if>
<#if ITL_MODE == "CAPTURE">
    ITLCMP01 = _${ConfigurationName}_COMPARE_VALUE;
</#if>
<#if ITL_MODE == "32BIT">
    ITLCMP01 = _${ConfigurationName}_COMPARE_VALUE;
    ITLCMP00 = _${ConfigurationName}_COMPARE_VALUE_LOW;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if ITL_INT == "enable">
    ITLS0 &= (uint8_t)~_${ConfigurationName}_INT_FLAG;
    ITLMKF0 &= (uint8_t)~_${ConfigurationName}_INT_MASK;
</#if>
    ITLEN0${ITL_CH} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    ITLEN0${ITL_CH} = 0U;
    ITLMKF0 |= _${ConfigurationName}_INT_MASK;
    ITLS0 &= (uint8_t)~_${ConfigurationName}_INT_FLAG;
}

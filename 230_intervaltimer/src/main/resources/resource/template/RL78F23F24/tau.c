/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TPS${n0} = (TPS${n0} & (uint16_t)~_${ConfigurationName}_PRS_MASK) | _${ConfigurationName}_PRS_VALUE;
<#if TAU_MODE == "8BIT">
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT | _${ConfigurationName}_CHANNEL_BIT_H;
<#else/>
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT;
</#if>
    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
    TMR${n0}${n1} = _${ConfigurationName}_MODE_VALUE;
<#if TAU_MODE == "8BIT">
    TDR${n0}${n1}H = _${ConfigurationName}_DATA_VALUE_H;
    TDR${n0}${n1}L = _${ConfigurationName}_DATA_VALUE_L;
<#else/>
    TDR${n0}${n1} = _${ConfigurationName}_DATA_VALUE;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TAU_INT == "enable">
    TMIF${n0}${n1} = 0U;
    TMMK${n0}${n1} = 0U;
</#if>
<#if TAU_MODE == "8BIT">
    TS${n0} |= _${ConfigurationName}_CHANNEL_BIT | _${ConfigurationName}_CHANNEL_BIT_H;
<#else/>
    TS${n0} |= _${ConfigurationName}_CHANNEL_BIT;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if TAU_MODE == "8BIT">
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT | _${ConfigurationName}_CHANNEL_BIT_H;
<#else/>
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT;
</#if>
    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
}
<#if TAU_MODE == "8BIT">

void R_${ConfigurationName}_Higher8bits_Start(void)
{
<#if TAU_INTH == "enable">
    TMIF${n0}${n1}H = 0U;
    TMMK${n0}${n1}H = 0U;
</#if>
    TS${n0} |= _${ConfigurationName}_CHANNEL_BIT_H;
}

void R_${ConfigurationName}_Higher8bits_Stop(void)
{
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT_H;
}

void R_${ConfigurationName}_Lower8bits_Start(void)
{
<#if TAU_INT == "enable">
    TMIF${n0}${n1} = 0U;
    TMMK${n0}${n1} = 0U;
</#if>
    TS${n0} |= _${ConfigurationName}_CHANNEL_BIT;
}

void R_${ConfigurationName}_Lower8bits_Stop(void)
{
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT;
    TMMK${n0}${n1} = 1U;
}
</#if>

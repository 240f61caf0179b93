/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TPS${n0} = (TPS${n0} & (uint16_t)~_${ConfigurationName}_PRS_MASK) | _${ConfigurationName}_PRS_VALUE;
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT;
    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
    TMR${n0}${n1} = _${ConfigurationName}_MODE_VALUE;
    TDR${n0}${n1} = _${ConfigurationName}_DATA_VALUE;
    /* TO${n0}${n1}: toggle output (master mode, normal level) */
    TOM${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;
    TOL${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;
<#if TAU_TO_LEVEL == "high">
    TO${n0} |= _${ConfigurationName}_CHANNEL_BIT;
<#else/>
    TO${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;
</#if>
    TOE${n0} |= _${ConfigurationName}_CHANNEL_BIT;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TAU_INT == "enable">
    TMIF${n0}${n1} = 0U;
    TMMK${n0}${n1} = 0U;
</#if>
    TOE${n0} |= _${ConfigurationName}_CHANNEL_BIT;
    TS${n0} |= _${ConfigurationName}_CHANNEL_BIT;
}

void R_${ConfigurationName}_Stop(void)
{
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT;
    TOE${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;
    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
}

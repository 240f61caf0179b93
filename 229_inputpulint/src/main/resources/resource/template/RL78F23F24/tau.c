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
    NFEN1 = (NFEN1 & (uint8_t)~(uint8_t)(0x${TAU_CHANNEL}U & 0xFFU)) | _${ConfigurationName}_NFEN_BIT;
    TMR${n0}${n1} = _${ConfigurationName}_MODE_VALUE;
    TOE${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TAU_INT == "enable">
    TMIF${n0}${n1} = 0U;
    TMMK${n0}${n1} = 0U;
</#if>
    TS${n0} |= _${ConfigurationName}_CHANNEL_BIT;
}

void R_${ConfigurationName}_Stop(void)
{
    TT${n0} |= _${ConfigurationName}_CHANNEL_BIT;
    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
}

/* The captured count of the interval plus one; 0x10000 more when the counter overflowed (OVF of TSR${n0}${n1}) */
void R_${ConfigurationName}_Get_PulseWidth(uint32_t * const width)
{
    *width = (uint32_t)TDR${n0}${n1} + 1UL;
    if (0U != (TSR${n0}${n1} & 0x0001U))
    {
        *width += 0x10000UL;
    }
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    DACE${DA_CHANNEL} = 0U;
    DAM0 = (uint8_t)((DAM0 & (uint8_t)~_${ConfigurationName}_CHANNEL_BIT) | _${ConfigurationName}_MODE_VALUE);
<#if DA_RESOLUTION == "8">
    /* 8-bit resolution (DAM2) */
    DAM2 |= _${ConfigurationName}_CHANNEL_BIT;
<#else/>
    /* 10-bit resolution (DAM2) */
    DAM2 &= (uint8_t)~_${ConfigurationName}_CHANNEL_BIT;
</#if>
    DACS${DA_CHANNEL} = _${ConfigurationName}_CONVERSION_VALUE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    DAM1 = (uint8_t)((DAM1 & (uint8_t)~_${ConfigurationName}_CHANNEL_BIT) | _${ConfigurationName}_OUTPUT_VALUE);
    DACE${DA_CHANNEL} = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    DACE${DA_CHANNEL} = 0U;
    DAM1 &= (uint8_t)~_${ConfigurationName}_CHANNEL_BIT;
}

void R_${ConfigurationName}_Set_ConversionValue(uint16_t reg_value)
{
    DACS${DA_CHANNEL} = reg_value;
}

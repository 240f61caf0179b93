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

void R_${ConfigurationName}_Set_ConversionValue(uint8_t reg_value)
{
    DACS${DA_CHANNEL} = reg_value;
}

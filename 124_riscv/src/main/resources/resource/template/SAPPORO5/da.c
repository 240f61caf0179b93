/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* data format _${ConfigurationName}_FORMAT_VALUE, data register _${ConfigurationName}_CONVERSION_VALUE */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* analog output _${ConfigurationName}_OUTPUT_VALUE */
}

void R_${ConfigurationName}_Stop(void)
{
}

void R_${ConfigurationName}_Set_ConversionValue(uint8_t reg_value)
{
    (void) reg_value;
}

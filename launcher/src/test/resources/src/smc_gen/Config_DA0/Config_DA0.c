/***********************************************************************************************************************
* File Name        : Config_DA0.c
* Description      : This file implements device driver for Config_DA0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_DA0.h"

void R_Config_DA0_Create(void)
{
    /* data format _Config_DA0_FORMAT_VALUE, data register _Config_DA0_CONVERSION_VALUE */
    R_Config_DA0_Create_UserInit();
}

void R_Config_DA0_Start(void)
{
    /* analog output _Config_DA0_OUTPUT_VALUE */
}

void R_Config_DA0_Stop(void)
{
}

void R_Config_DA0_Set_ConversionValue(uint8_t reg_value)
{
    (void) reg_value;
}

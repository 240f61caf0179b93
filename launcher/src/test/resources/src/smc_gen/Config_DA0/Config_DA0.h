/***********************************************************************************************************************
* File Name        : Config_DA0.h
* Description      : This file implements device driver for Config_DA0.
***********************************************************************************************************************/

#ifndef CFG_Config_DA0_H
#define CFG_Config_DA0_H

#include "r_cg_macrodriver.h"
#include "r_cg_da.h"

/* Data format: left-justified */
#define _Config_DA0_FORMAT_VALUE        (_80_DA_FORMAT_LEFT_JUSTIFIED)
/* Analog output */
#define _Config_DA0_OUTPUT_VALUE        (_0040_DA_DA0_PINOUT_ENABLE)
/* Conversion value, in the data register's format */
#define _Config_DA0_CONVERSION_VALUE    (0x3A00U)

void R_Config_DA0_Create(void);
void R_Config_DA0_Start(void);
void R_Config_DA0_Stop(void);
void R_Config_DA0_Set_ConversionValue(uint8_t reg_value);
void R_Config_DA0_Create_UserInit(void);

#endif

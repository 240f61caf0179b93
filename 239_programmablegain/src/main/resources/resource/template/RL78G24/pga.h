/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_pgacomp_common.h"

/* Analog input PGAI${PGA_INPUT} */
#define _${ConfigurationName}_INPUT_VALUE        (${PGA_INPUT}U)
/* Amplification factor (0: x4, 1: x8, 2: x16, 3: x32) */
#define _${ConfigurationName}_GAIN_VALUE         (${PGA_GAIN}U)
/* GND of the feedback resistor (0: VSS, 1: PGAGND pin) */
#define _${ConfigurationName}_GND_VALUE          (${PGA_GND}U)
/* PGA output voltage to the A/D converter (0: disable, 1: enable) */
#define _${ConfigurationName}_OUTPUT_VALUE       (${PGA_OUTPUT}U)
/* Wait for the PGA to stabilize, in loops of the fCLK */
#define _${ConfigurationName}_WAIT_COUNT         (${PGA_WAIT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

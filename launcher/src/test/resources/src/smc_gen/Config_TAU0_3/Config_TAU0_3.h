/***********************************************************************************************************************
* File Name        : Config_TAU0_3.h
* Description      : This file implements device driver for Config_TAU0_3.
***********************************************************************************************************************/

#ifndef CFG_Config_TAU0_3_H
#define CFG_Config_TAU0_3_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU0 channel 3 */
#define _Config_TAU0_3_CHANNEL_BIT     (0x0008U)
/* Noise filter bit of TI03 (00: noise filter off) */
#define _Config_TAU0_3_NFEN_BIT        (0x08U)
/* Timer mode: clock select, bit 11, start trigger TI03 valid edge, valid edge, one-count mode */
#define _Config_TAU0_3_MODE_VALUE      (0x8000U | 0x0000U | 0x0100U | 0x0040U | 0x0008U)
/* Delay count value */
#define _Config_TAU0_3_DATA_VALUE      (0x0F9FU)
/* Interrupt INTTM03: vector 11 (vector + 19: 30) */
#define _Config_TAU0_3_INT_PRIORITY    (3U) /* 0xCF */

void R_Config_TAU0_3_Create(void);
void R_Config_TAU0_3_Start(void);
void R_Config_TAU0_3_Stop(void);
void R_Config_TAU0_3_Software_Trigger(void);
void R_Config_TAU0_3_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : Config_TAU0_0.h
* Description      : This file implements device driver for Config_TAU0_0.
***********************************************************************************************************************/

#ifndef CFG_Config_TAU0_0_H
#define CFG_Config_TAU0_0_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU0 channel 0 */
#define _Config_TAU0_0_CHANNEL_BIT     (0x0001U)
/* Noise filter bit of TI00 (0000: noise filter off) */
#define _Config_TAU0_0_NFEN_BIT        (0x0001U)
/* Timer mode: clock select, count clock = valid edge of TI00, valid edge, interval mode (bit 0: INTTM00 at start) */
#define _Config_TAU0_0_MODE_VALUE      (0x8000U | 0x1000U | 0x0040U | 0x0001U)
/* Divider data value */
#define _Config_TAU0_0_DATA_VALUE      (0x01F3U)
/* Initial level of TO00 */
#define _Config_TAU0_0_TO_LEVEL        (1U)
/* Interrupt INTTM00: vector 0 (vector + 19: 19) */
#define _Config_TAU0_0_INT_PRIORITY    (3U) /* 0xCF */

void R_Config_TAU0_0_Create(void);
void R_Config_TAU0_0_Start(void);
void R_Config_TAU0_0_Stop(void);
void R_Config_TAU0_0_Create_UserInit(void);

#endif

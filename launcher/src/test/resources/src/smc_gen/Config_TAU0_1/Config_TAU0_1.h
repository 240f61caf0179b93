/***********************************************************************************************************************
* File Name        : Config_TAU0_1.h
* Description      : This file implements device driver for Config_TAU0_1.
***********************************************************************************************************************/

#ifndef CFG_Config_TAU0_1_H
#define CFG_Config_TAU0_1_H

#include "r_cg_macrodriver.h"

/* Channel bit of Config_TAU0_1 in the channel start, stop and enable registers */
#define _Config_TAU0_1_CHANNEL_BIT    (0x0002U)
/* Mode register: event counter mode (MD = 011B) counting the valid edge of the TI pin (CCS = 1),
   operation clock bits 0x8000, valid edge bits 0x0040 */
#define _Config_TAU0_1_MODE_VALUE     (0x1006U | 0x8000U | 0x0040U)
/* Data register: count value - 1 */
#define _Config_TAU0_1_COUNT_VALUE    (0x0063U)

void R_Config_TAU0_1_Create(void);
void R_Config_TAU0_1_Start(void);
void R_Config_TAU0_1_Stop(void);
void R_Config_TAU0_1_Create_UserInit(void);
void r_Config_TAU0_1_interrupt(void);

#endif

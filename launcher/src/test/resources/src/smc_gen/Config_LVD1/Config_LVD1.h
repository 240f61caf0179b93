/***********************************************************************************************************************
* File Name        : Config_LVD1.h
* Description      : This file implements device driver for Config_LVD1.
***********************************************************************************************************************/

#ifndef CFG_Config_LVD1_H
#define CFG_Config_LVD1_H

#include "r_cg_macrodriver.h"
#include "r_cg_lvd.h"

#define _LVD1_LEVEL_VALUE     (_0A_LVD_LVD1LVL_2_48)
#define _LVD1_CR0_VALUE       (_00_LVD_LVD1RI_INTERRUPT | _00_LVD_LVD1RN_AFTER_VCC_RISE)
#define _LVD1_CR1_VALUE       (_04_LVD_LVD1IRQSEL_MASKABLE | _02_LVD_LVD1IDTSEL_BOTH)
#define _LVD1_WAIT_COUNT      (3200UL) /* stabilization wait, in loops of 3 ICLK cycles */
#define _LVD1_PRIORITY        (3U) /* 0xCF */
/* LVD1 interrupt: vector 2, interrupt number 21 */

void R_Config_LVD1_Create(void);
void R_Config_LVD1_Start(void);
void R_Config_LVD1_Stop(void);
void R_Config_LVD1_Create_UserInit(void);
void r_Config_LVD1_lvd1_interrupt(void);

#endif

/***********************************************************************************************************************
* File Name        : Config_WDT.h
* Description      : This file implements device driver for Config_WDT.
***********************************************************************************************************************/

#ifndef CFG_Config_WDT_H
#define CFG_Config_WDT_H

#include "r_cg_macrodriver.h"
#include "r_cg_wdt.h"
#define _Config_WDT_WDTCR_VALUE      (_2000_WDT_WINDOW_START_75 | _0200_WDT_WINDOW_END_25 | _0080_WDT_CLOCK_DIV8192 | _0001_WDT_TIMEOUT_4096)
#define _Config_WDT_WDTRCR_VALUE     (_00_WDT_INTERRUPT_REQUEST)
#define _Config_WDT_WDTCSTPR_VALUE   (_00_WDT_COUNT_STOP_DISABLE)
#define _Config_WDT_PRIORITY         (3U) /* 0xCF */
/* Interrupt WDT_NMIUNDF: vector 14, CLIC interrupt number 33 */
#define _Config_WDT_INTERRUPT_NUMBER (33U)

void R_Config_WDT_Create(void);
void R_Config_WDT_Restart(void);
void R_Config_WDT_Create_UserInit(void);
void r_Config_WDT_interrupt(void);

#endif

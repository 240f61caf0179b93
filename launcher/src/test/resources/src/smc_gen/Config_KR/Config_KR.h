/***********************************************************************************************************************
* File Name        : Config_KR.h
* Description      : This file implements device driver for Config_KR.
***********************************************************************************************************************/

#ifndef CFG_Config_KR_H
#define CFG_Config_KR_H

#include "r_cg_macrodriver.h"
#include "r_cg_kr.h"

/* Key return control register (KRCTL) */
#define _Config_KR_KRCTL_VALUE    (_01_KR_KREG_RISING | _80_KR_KRMD_USE_FLAG)
/* Key return mode register (KRM): the key return pins in use */
#define _Config_KR_KRM_VALUE      (0x00U | _01_KR_KRM00_ENABLE | _10_KR_KRM04_ENABLE)
/* Wait of 0.25 us after KRM is set, in loops of 3 ICLK cycles */
#define _Config_KR_WAIT_COUNT     (3U)
#define _Config_KR_PRIORITY       (5U) /* Level5, 0xAF */
/* Interrupt KEY_INTKR: vector 24, interrupt number 43 */
#define _Config_KR_INTERRUPT_NUMBER    (43U)

void R_Config_KR_Create(void);
void R_Config_KR_Start(void);
void R_Config_KR_Stop(void);
void R_Config_KR_Create_UserInit(void);
void r_Config_KR_interrupt(void);

#endif

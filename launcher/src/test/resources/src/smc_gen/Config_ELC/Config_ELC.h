/***********************************************************************************************************************
* File Name        : Config_ELC.h
* Description      : This file implements device driver for Config_ELC.
***********************************************************************************************************************/

#ifndef CFG_Config_ELC_H
#define CFG_Config_ELC_H

#include "r_cg_macrodriver.h"
#include "r_cg_elc.h"
/* Software event 0 interrupt ELC_SWEVT0: vector 10, CLIC interrupt number 29 */
#define _Config_ELC_SWEVT0_PRIORITY    (2U) /* 0xDF */

void R_Config_ELC_Create(void);
void R_Config_ELC_Start(void);
void R_Config_ELC_Stop(void);
void R_Config_ELC_Create_UserInit(void);
void r_Config_ELC_swevt0_interrupt(void);

#endif

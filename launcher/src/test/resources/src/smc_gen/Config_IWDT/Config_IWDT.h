/***********************************************************************************************************************
* File Name        : Config_IWDT.h
* Description      : This file implements device driver for Config_IWDT.
***********************************************************************************************************************/

#ifndef CFG_Config_IWDT_H
#define CFG_Config_IWDT_H

#include "r_cg_macrodriver.h"
#include "r_cg_iwdt.h"

void R_Config_IWDT_Create(void);
void R_Config_IWDT_Restart(void);
void R_Config_IWDT_Create_UserInit(void);
void r_Config_IWDT_interrupt(void);

#endif

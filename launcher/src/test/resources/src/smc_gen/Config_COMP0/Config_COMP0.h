/***********************************************************************************************************************
* File Name        : Config_COMP0.h
* Description      : This file implements device driver for Config_COMP0.
***********************************************************************************************************************/

#ifndef CFG_Config_COMP0_H
#define CFG_Config_COMP0_H

#include "r_cg_macrodriver.h"
#include "r_cg_comp.h"

/* Comparator mode */
#define _Config_COMP0_SPEED_VALUE        (_01_COMP_SPEED_HIGH)
/* Reference voltage and input voltage range */
#define _Config_COMP0_REFERENCE_VALUE    (_02_COMP_REFERENCE_INTERNAL)
/* Detection edge and digital filter */
#define _Config_COMP0_FILTER_VALUE       (_08_COMP_EDGE_BOTH | _02_COMP_FILTER_PCLKB8)
/* VCOUT output */
#define _Config_COMP0_OUTPUT_VALUE       (_02_COMP_VCOUT_ENABLE | _01_COMP_VCOUT_INVERTED)

void R_Config_COMP0_Create(void);
void R_Config_COMP0_Start(void);
void R_Config_COMP0_Stop(void);
void R_Config_COMP0_Create_UserInit(void);
void r_Config_COMP0_interrupt(void);

#endif

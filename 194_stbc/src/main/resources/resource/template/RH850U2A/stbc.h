/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_stbc.h"

/* Wake-up factor masks: the factors enabled in the settings have their bit cleared */
#define _${ConfigurationName}_WUFMSK0_A0_VALUE    (${WUFMSK0_A0})
#define _${ConfigurationName}_WUFMSK0_A1_VALUE    (${WUFMSK0_A1})
#define _${ConfigurationName}_WUFMSK0_A2_VALUE    (${WUFMSK0_A2})
#define _${ConfigurationName}_WUFMSK0_I0_VALUE    (${WUFMSK0_I0})
#define _${ConfigurationName}_WUFMSK0_I1_VALUE    (${WUFMSK0_I1})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_Clear_WakeUp_Factor(void);
void R_${ConfigurationName}_Start_Stop_Mode(void);

#endif

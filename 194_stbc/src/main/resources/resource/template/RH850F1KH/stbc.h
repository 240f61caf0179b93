/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_stbc.h"

/* Wake-up factor masks: the factors enabled in the settings have their bit cleared */
#define _${ConfigurationName}_WUFMSK0_VALUE       (${WUFMSK0})
#define _${ConfigurationName}_WUFMSK1_VALUE       (${WUFMSK1})
#define _${ConfigurationName}_WUFMSK_ISO0_VALUE   (${WUFMSK_ISO0})
#define _${ConfigurationName}_WUFMSK20_VALUE      (${WUFMSK20})
/* Wake-up factors of the ISO area that the device's package has */
#define _${ConfigurationName}_WUFC_ISO0_VALUE     (${WUFC_ISO0})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_Clear_WakeUp_Factor(void);
void R_${ConfigurationName}_Start_Stop_Mode(void);

#endif

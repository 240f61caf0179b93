/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_port.h"

/* Software loop count for the 10 us wait after the output current control is enabled */
#define _${ConfigurationName}_WAIT_COUNT_10US   (${Wait_Count_10}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_lvd.h"

#define _LVD${LVD_CHANNEL}_LEVEL_VALUE     (${LVD_VOLT_LEVEL})
#define _LVD${LVD_CHANNEL}_CR0_VALUE       (${LVDnRI} | ${LVDnRN})
#define _LVD${LVD_CHANNEL}_CR1_VALUE       (${LVDnIRQSEL} | ${LVDnIDTSEL})
#define _LVD${LVD_CHANNEL}_WAIT_COUNT      (${LVD_WAIT_COUNT}UL) /* stabilization wait, in loops of 3 ICLK cycles */
#define _LVD${LVD_CHANNEL}_PRIORITY        (${LVD_PRIORITY}U) /* 0x${LVD_PRIORITY_Hex} */
/* LVD${LVD_CHANNEL} interrupt: vector ${INT_VECT}, interrupt number ${INT_VECT_19} */

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
void r_${ConfigurationName}_lvd${LVD_CHANNEL}_interrupt(void);

#endif

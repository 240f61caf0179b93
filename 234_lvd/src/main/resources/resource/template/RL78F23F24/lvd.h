/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_lvd.h"

/* LVD: ${LVD_MODE} mode, interrupt generation level ${LVD_LEVEL} mV (option byte 0xC1) */
#define _LVD_LEVEL_MV             (${LVD_LEVEL}U)
#define _LVD_WAIT_COUNT           (${LVD_WAIT_COUNT}U) /* stabilization wait (400 us), in loops of 12 fCLK cycles */
#define _LVD_PRIORITY             ((${LVD_PR1}U << 1U) | ${LVD_PR0}U) /* INTLVI priority level */

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

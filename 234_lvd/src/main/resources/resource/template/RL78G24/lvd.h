/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_lvd.h"

/* LVD${n0}: ${LVD_MODE} mode, detection level ${LVD_LEVEL} mV */
#define _LVD${n0}_LEVEL_MV        (${LVD_LEVEL}U)
#define _LVD${n0}_WAIT_COUNT      (${LVD_WAIT_COUNT}U) /* stabilization wait (500 us), in loops of 12 fCLK cycles */
<#if LVD_MODE == "interrupt">
#define _LVD${n0}_PRIORITY        ((${LVD_PR1}U << 1U) | ${LVD_PR0}U) /* INTLVI priority level */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

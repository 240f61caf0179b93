/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trj_common.h"

/* Mode (TRJMR${n0}): count source (TCK) and timer mode */
#define _${ConfigurationName}_MODE_VALUE      (0x${TRJ_TCK}U | 0x00U)
/* Interval (TRJ${n0}): the counter underflows after TRJ${n0} + 1 counts */
#define _${ConfigurationName}_DATA_VALUE      (0x${TRJ_TRJ0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

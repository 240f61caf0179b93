/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trj_common.h"

/* Mode (TRJMR${n0}): count source (TCK), pulse period measurement mode (TMOD = 100) */
#define _${ConfigurationName}_MODE_VALUE      (0x${TRJ_TCK}U | 0x04U)
/* I/O control (TRJIOC${n0}): noise filter of TRJIO${n0} (TIPF), measured period (TEDGSEL) */
#define _${ConfigurationName}_IOC_VALUE       (0x${TRJ_TIPF}U | 0x${TRJ_TEDGSEL}U)
/* Reload value of the counter (TRJ${n0}) */
#define _${ConfigurationName}_DATA_VALUE      (0x${TRJ_TRJ0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_PulseWidth(uint32_t * const width);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trj_common.h"

/* Mode (TRJMR${n0}): input polarity (TEDGPL), event counter mode (TMOD = 010) */
#define _${ConfigurationName}_MODE_VALUE      (0x${TRJ_TEDGPL}U | 0x02U)
/* I/O control (TRJIOC${n0}): count control (TIOGT), digital filter of TRJIO${n0} (TIPF), TRJO${n0} output (TOENA), edge (TEDGSEL) */
#define _${ConfigurationName}_IOC_VALUE       (0x${TRJ_TIOGT}U | 0x${TRJ_TIPF}U | 0x${TRJ_TOENA}U | 0x${TRJ_TEDGSEL}U)
/* Event input select (TRJISR${n0}): polarity switch (RCCPSEL2), timer output signal (RCCPSEL1-0) */
#define _${ConfigurationName}_ISR_VALUE       (0x${TRJ_RCCPSEL2}U | 0x${TRJ_RCCPSEL}U)
/* Count value (TRJ${n0}): the counter underflows after count value + 1 events */
#define _${ConfigurationName}_DATA_VALUE      (0x${TRJ_TRJ0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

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
/* I/O control (TRJIOC${n0}): TRJO${n0} output enable (TOENA), TRJIO${n0} output level at the start (TEDGSEL) */
#define _${ConfigurationName}_IOC_VALUE       (0x${TRJ_TOENA}U | 0x${TRJ_TEDGSEL}U)
/* Half period of the square wave (TRJ${n0}): the output toggles at each underflow */
#define _${ConfigurationName}_DATA_VALUE      (0x${TRJ_TRJ0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

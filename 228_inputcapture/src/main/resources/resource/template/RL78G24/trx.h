/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trx_common.h"
#include "r_smc_interrupt.h"

/* Mode (TRXMR): count source */
#define _${ConfigurationName}_MR_VALUE      (${TRX_CLOCK})
/* Control (TRXCR): count start source, software reset, count mode and start trigger with timer RD, action on the comparator trigger */
#define _${ConfigurationName}_CR_VALUE      (0x${TRX_START}U | 0x${TRX_RESET}U | 0x${TRX_RD_MODE}U | 0x${TRX_RD_TRIGGER}U | 0x${TRX_COMP}U)
/* Interrupt enable (TRXIER): OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRX_OVIE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

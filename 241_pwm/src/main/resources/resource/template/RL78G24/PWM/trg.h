/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trg_common.h"
#include "r_smc_interrupt.h"

/* Mode (TRGMR): PWM mode, TRGGRC/TRGGRD as buffers of TRGGRA/TRGGRB */
#define _${ConfigurationName}_MR_VALUE      (0x01U | 0x${TRG_BUFA}U | 0x${TRG_BUFB}U)
/* Control (TRGCR): counter clear CCLR, external clock edge CKEG, count source TCK */
#define _${ConfigurationName}_CR_VALUE      (0x${TRG_CCLR}U | 0x${TRG_CKEG}U | 0x${TRG_TCK}U)
/* Interrupt enable (TRGIER): IMIEA, IMIEB, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRG_IMIEA}U | 0x${TRG_IMIEB}U | 0x${TRG_OVIE}U)
/* Counter stops at a TRGGRA/TRGGRB compare match (1) or continues (0) */
#define _${ConfigurationName}_STOP_AT_MATCH (${TRG_STOP}U)
/* TRGIOA in Hi-Z (1) or not cut off (0) while INTP0 forces the output off */
#define _${ConfigurationName}_TRGIOA_CUTOFF (${TRGIOA_CUTOFF}U)
/* Cycle (TRGGRA) and duty (TRGGRB) of the TRGIOB output */
#define _${TRGGRA_VALUE}_${ConfigurationName}_TRGGRA_VALUE       (0x${TRGGRA_VALUE}U)
#define _${TRGGRB_VALUE}_${ConfigurationName}_TRGGRB_VALUE       (0x${TRGGRB_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trg_common.h"
#include "r_smc_interrupt.h"

/* Mode (TRGMR): PWM2 mode of timer RG */
#define _${ConfigurationName}_MR_VALUE      (0x01U)
/* Control (TRGCR): counter clear CCLR, external clock edge CKEG, count source TCK */
#define _${ConfigurationName}_CR_VALUE      (0x${TRG_CCLR}U | 0x${TRG_CKEG}U | 0x${TRG_TCK}U)
/* Interrupt enable (TRGIER): IMIEA, IMIEB, IMIEC, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRG_IMIEA}U | 0x${TRG_IMIEB}U | 0x${TRG_IMIEC}U | 0x${TRG_OVIE}U)
/* Counter stops at the TRGGRA compare match (1) or continues (0); TRGTRG start edge: ${TRG_TRGTRG_EDGE} */
#define _${ConfigurationName}_STOP_AT_MATCH (${TRG_STOP}U)
/* Initial level of TRGIOA, digital filter of TRGTRG, TRGIOA in Hi-Z (1) while INTP0 forces the output off */
#define _${ConfigurationName}_TRGIOA_INIT   (${TRG_IOA_INIT}U)
#define _${ConfigurationName}_DFE           (${TRG_DFE}U)
#define _${ConfigurationName}_TRGIOA_CUTOFF (${TRGIOA_CUTOFF}U)
/* Cycle (TRGGRA), wait time (TRGGRB) and active width of TRGIOA (TRGGRC) */
#define _${ConfigurationName}_TRGGRA_VALUE  (0x${TRGGRA_VALUE}U)
#define _${ConfigurationName}_TRGGRB_VALUE  (0x${TRGGRB_VALUE}U)
#define _${ConfigurationName}_TRGGRC_VALUE  (0x${TRGGRC_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trg_common.h"
#include "r_smc_interrupt.h"

/* Mode (TRGMR): timer mode, TRGGRC/TRGGRD as general or buffer registers */
#define _${ConfigurationName}_MR_VALUE      (${TRG_BUFA} | ${TRG_BUFB})
/* Control (TRGCR): counter clear, external clock edge and count source */
#define _${ConfigurationName}_CR_VALUE      (${TRG_CLEAR} | ${TRG_EXT_EDGE} | ${TRG_CLOCK})
/* I/O control (TRGIOR): initial output and output at compare match of TRGIOA/TRGIOB */
#define _${ConfigurationName}_IOR_VALUE     (${TRG_INIT_A} | ${TRG_IOA} | ${TRG_INIT_B} | ${TRG_IOB})
/* Output cutoff of TRGIOA/TRGIOB by the INTP0 input */
#define _${ConfigurationName}_CUTOFF_VALUE  (${TRG_CUTOFF} | ${TRG_CUTOFF_A} | ${TRG_CUTOFF_B})
/* Interrupt enable (TRGIER): IMIEA, IMIEB, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRG_IMIEA}U | 0x${TRG_IMIEB}U | 0x${TRG_OVIE}U)
/* Compare values (TRGGRA..TRGGRD) */
#define _${TRGGRA_VALUE}_${ConfigurationName}_TRGGRA_VALUE       (0x${TRGGRA_VALUE}U)
#define _${TRGGRB_VALUE}_${ConfigurationName}_TRGGRB_VALUE       (0x${TRGGRB_VALUE}U)
#define _${TRGGRC_VALUE}_${ConfigurationName}_TRGGRC_VALUE       (0x${TRGGRC_VALUE}U)
#define _${TRGGRD_VALUE}_${ConfigurationName}_TRGGRD_VALUE       (0x${TRGGRD_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

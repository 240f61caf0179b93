/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trg_common.h"
#include "r_smc_interrupt.h"

/* Mode (TRGMR): TRGGRC/TRGGRD function, digital filter sampling clock */
#define _${ConfigurationName}_MR_VALUE      (${TRG_GRC} | ${TRG_GRD} | ${TRG_FILTER_CLOCK})
/* Control (TRGCR): counter clear, external clock edge, count source */
#define _${ConfigurationName}_CR_VALUE      (${TRG_CLEAR} | ${TRG_EXT_EDGE} | ${TRG_CLOCK})
/* I/O control (TRGIOR): input capture on TRGGRA and TRGGRB with their input edges and digital filters */
#define _${ConfigurationName}_IOR_VALUE     (_04_TRG_TRGGRA_INPUT_CAPTURE | ${TRG_EDGE_A} | 0x${TRG_DFA}U | _40_TRG_TRGGRB_INPUT_CAPTURE | ${TRG_EDGE_B} | 0x${TRG_DFB}U)
/* Interrupt enable (TRGIER): IMIEA, IMIEB, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRG_IMIEA}U | 0x${TRG_IMIEB}U | 0x${TRG_OVIE}U)
/* Input capture inputs: TRGIOA ${TRG_PIN_A}, TRGIOB ${TRG_PIN_B}, event input from ELC ${TRG_ELC} */

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

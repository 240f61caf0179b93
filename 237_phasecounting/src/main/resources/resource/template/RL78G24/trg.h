/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trg_common.h"
#include "r_smc_interrupt.h"

/* Mode (TRGMR): phase counting mode, TRGGRC/TRGGRD as buffers, TRGCLKA/TRGCLKB count levels */
#define _${ConfigurationName}_MR_VALUE      (_02_TRG_PHASE_COUNTING_MODE | ${TRG_BUFA} | ${TRG_BUFB} | ${TRG_CLKA_LEVEL} | ${TRG_CLKB_LEVEL})
/* Control (TRGCR): counter clear and count source */
#define _${ConfigurationName}_CR_VALUE      (${TRG_CLEAR} | ${TRG_CLOCK})
/* I/O control (TRGIOR): TRGGRA/TRGGRB output compare or input capture */
#define _${ConfigurationName}_IOR_VALUE     (${TRG_IOA} | ${TRG_IOB})
/* Count control in phase counting mode (TRGCNTC): CNTEN0..CNTEN7 */
#define _${ConfigurationName}_CNTC_VALUE    (0x${TRG_CNTEN0}U | 0x${TRG_CNTEN1}U | 0x${TRG_CNTEN2}U | 0x${TRG_CNTEN3}U | 0x${TRG_CNTEN4}U | 0x${TRG_CNTEN5}U | 0x${TRG_CNTEN6}U | 0x${TRG_CNTEN7}U)
/* Interrupt enable (TRGIER): IMIEA, IMIEB, UDIE, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRG_IMIEA}U | 0x${TRG_IMIEB}U | 0x${TRG_UDIE}U | 0x${TRG_OVIE}U)
/* Initial count (TRG) and compare values (TRGGRA..TRGGRD) */
#define _${TRG_INITIAL}_${ConfigurationName}_TRG_INITIAL_VALUE   (0x${TRG_INITIAL}U)
#define _${TRGGRA_VALUE}_${ConfigurationName}_TRGGRA_VALUE       (0x${TRGGRA_VALUE}U)
#define _${TRGGRB_VALUE}_${ConfigurationName}_TRGGRB_VALUE       (0x${TRGGRB_VALUE}U)
#define _${TRGGRC_VALUE}_${ConfigurationName}_TRGGRC_VALUE       (0x${TRGGRC_VALUE}U)
#define _${TRGGRD_VALUE}_${ConfigurationName}_TRGGRD_VALUE       (0x${TRGGRD_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

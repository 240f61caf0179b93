/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trd_common.h"
#include "r_smc_interrupt.h"

/* Start (TRDSTR): TSTART${n0}, and CSEL${n0} (count continues after compare match with TRDGRA${n0}) */
#define _${ConfigurationName}_TSTART        (0x${TRD_START}U)
#define _${ConfigurationName}_CSEL          (0x${TRD_CSEL}U)
/* Control (TRDCR${n0}): count source, external clock edge, counter clear */
#define _${ConfigurationName}_CR_VALUE      (${TRD_CLOCK} | ${TRD_EXT_EDGE} | ${TRD_CLEAR})
/* Function of TRDGRC${n0} and TRDGRD${n0} (TRDMR) */
#define _${ConfigurationName}_MR_VALUE      (${TRD_GRC_FUNC} | ${TRD_GRD_FUNC})
/* I/O control (TRDIORA${n0}, TRDIORC${n0}): output at compare match of each register */
#define _${ConfigurationName}_IORA_VALUE    (${TRD_IOA} | ${TRD_IOB})
#define _${ConfigurationName}_IORC_VALUE    (${TRD_IOC3} | ${TRD_IOC} | ${TRD_IOD3} | ${TRD_IOD})
/* Initial output levels (TRDOCR) and output disable of the pins (TRDOER1) */
#define _${ConfigurationName}_OCR_VALUE     (${TRD_INIT_A} | ${TRD_INIT_B} | ${TRD_INIT_C} | ${TRD_INIT_D})
#define _${ConfigurationName}_OER1_VALUE    (${TRD_OER_A} | ${TRD_OER_B} | ${TRD_OER_C} | ${TRD_OER_D})
/* Interrupt enable (TRDIER${n0}): IMIEA..IMIED, OVIE */
#define _${ConfigurationName}_IER_VALUE     (0x${TRD_IMIEA}U | 0x${TRD_IMIEB}U | 0x${TRD_IMIEC}U | 0x${TRD_IMIED}U | 0x${TRD_OVIE}U)
/* Compare values (TRDGRA${n0}..TRDGRD${n0}) */
#define _${TRDGRA_VALUE}_${ConfigurationName}_TRDGRA_VALUE    (0x${TRDGRA_VALUE}U)
#define _${TRDGRB_VALUE}_${ConfigurationName}_TRDGRB_VALUE    (0x${TRDGRB_VALUE}U)
#define _${TRDGRC_VALUE}_${ConfigurationName}_TRDGRC_VALUE    (0x${TRDGRC_VALUE}U)
#define _${TRDGRD_VALUE}_${ConfigurationName}_TRDGRD_VALUE    (0x${TRDGRD_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

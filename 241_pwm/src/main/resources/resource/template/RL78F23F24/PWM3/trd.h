/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trd_common.h"
#include "r_smc_interrupt.h"

/* PWM3 mode of TRD0/TRD1: cycle in TRDGRA0, TRDIOA0 from TRDGRA1 to TRDGRA0, TRDIOB0 from TRDGRB1 to TRDGRB0 */
#define _${ConfigurationName}_TRDGRA0_VALUE      (0x${TRDGRA0_VALUE}U)
#define _${ConfigurationName}_TRDGRB0_VALUE      (0x${TRDGRB0_VALUE}U)
#define _${ConfigurationName}_TRDGRA1_VALUE      (0x${TRDGRA1_VALUE}U)
#define _${ConfigurationName}_TRDGRB1_VALUE      (0x${TRDGRB1_VALUE}U)
/* Control (TRDCR0): clear by TRDGRA0 compare match, count source */
#define _${ConfigurationName}_CR_VALUE           (_20_TRD_COUNTER_CLEAR_TRDGRA | 0x${TRD_TCK}U)
/* Counter continues (1) or stops (0) at the TRDGRA0 compare match (CSEL0 of TRDSTR) */
#define _${ConfigurationName}_CSEL               (${TRD_CSEL}U)
/* Initial levels of TRDIOA0/TRDIOB0 (TRDOCR) */
#define _${ConfigurationName}_OCR_VALUE          (0x${TRD_TOA0}U | 0x${TRD_TOB0}U)
/* Interrupt enable (TRDIER0): IMIEA, IMIEB, OVIE */
#define _${ConfigurationName}_IER0_VALUE         (0x${TRD_IMIEA0}U | 0x${TRD_IMIEB0}U | 0x${TRD_OVIE0}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_smc_interrupt.h"

/* TRD0 control (TRDCR0): count source and external clock edge; cleared by TRDGRA0 compare match */
#define _${ConfigurationName}_CR0_VALUE     (${TRD_CLOCK} | 0x${TRD_EDGE}U | 0x20U)
/* Start (TRDSTR): TSTART0, TSTART1 and CSEL0 */
#define _${ConfigurationName}_CSEL          (0x${TRD_CSEL}U)
/* Reset synchronous PWM mode (TRDFCR: CMD = 01B) with output levels OLS0, OLS1 */
#define _${ConfigurationName}_FCR_VALUE     (0x01U | 0x${TRD_OLS0}U | 0x${TRD_OLS1}U)
/* Interrupt enable (TRDIER0, TRDIER1) */
#define _${ConfigurationName}_IER0_VALUE    (0x${TRD_IER0_A}U | 0x${TRD_IER0_B}U | 0x${TRD_IER0_OVF}U)
#define _${ConfigurationName}_IER1_VALUE    (0x${TRD_IER1_A}U | 0x${TRD_IER1_B}U)
/* PWM period (TRDGRA0) and the duties of PWM outputs 1 to 3 (TRDGRB0, TRDGRA1, TRDGRB1) */
#define _${TRDGRA0_VALUE}_${ConfigurationName}_TRDGRA0_VALUE    (0x${TRDGRA0_VALUE}U)
#define _${TRDGRB0_VALUE}_${ConfigurationName}_TRDGRB0_VALUE    (0x${TRDGRB0_VALUE}U)
#define _${TRDGRA1_VALUE}_${ConfigurationName}_TRDGRA1_VALUE    (0x${TRDGRA1_VALUE}U)
#define _${TRDGRB1_VALUE}_${ConfigurationName}_TRDGRB1_VALUE    (0x${TRDGRB1_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
#endif

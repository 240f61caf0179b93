/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trd_common.h"
#include "r_smc_interrupt.h"

/* KB3 PWM mode of TRD0/TRD1: TRD0 cycle in TRDGRA0, TRD1 cycle in TRDGRA1 (or TRDGRA0 when both output the same cycle) */
#define _${ConfigurationName}_PERIOD0_VALUE      (0x${TRD_PERIOD0}U)
#define _${ConfigurationName}_PERIOD1_VALUE      (0x${TRD_PERIOD1}U)
/* Interlocked (1) or standalone (0) operation of TRD0 and TRD1; same cycle (1) or different cycles (0) */
#define _${ConfigurationName}_SYNC               (${TRD_SYNC}U)
#define _${ConfigurationName}_SAME_PERIOD        (${TRD_SAMEPERIOD}U)
/* Control (TRDCR0/TRDCR1): clear by TRDGRA compare match, count source */
#define _${ConfigurationName}_CR_VALUE           (_20_TRD_COUNTER_CLEAR_TRDGRA | 0x${TRD_TCK}U)
/* Counters continue (1) or stop (0) at the TRDGRA compare match (CSEL0/CSEL1 of TRDSTR) */
#define _${ConfigurationName}_CSEL0              (${TRD_CSEL0}U)
#define _${ConfigurationName}_CSEL1              (${TRD_CSEL1}U)
/* Outputs enabled (TRDOER1) and active levels of TRDIOB0, TRDIOD0, TRDIOA1, TRDIOB1, TRDIOC1, TRDIOD1 */
#define _${ConfigurationName}_OER_VALUE          (0x${TRD_OEB0}U | 0x${TRD_OED0}U | 0x${TRD_OEA1}U | 0x${TRD_OEB1}U | 0x${TRD_OEC1}U | 0x${TRD_OED1}U)
#define _${ConfigurationName}_POL_VALUE          (0x${TRD_POLB0}U | 0x${TRD_POLD0}U | 0x${TRD_POLA1}U | 0x${TRD_POLB1}U | 0x${TRD_POLC1}U | 0x${TRD_POLD1}U)
/* Duties */
#define _${ConfigurationName}_TRDIOB0_VALUE      (0x${TRD_DUTY_B0}U)
#define _${ConfigurationName}_TRDIOD0_VALUE      (0x${TRD_DUTY_D0}U)
#define _${ConfigurationName}_TRDIOA1_VALUE      (0x${TRD_DUTY_A1}U)
#define _${ConfigurationName}_TRDIOB1_VALUE      (0x${TRD_DUTY_B1}U)
#define _${ConfigurationName}_TRDIOC1_VALUE      (0x${TRD_DUTY_C1}U)
#define _${ConfigurationName}_TRDIOD1_VALUE      (0x${TRD_DUTY_D1}U)
/* Interrupt enable (TRDIER0/TRDIER1): IMIEA */
#define _${ConfigurationName}_IER0_VALUE         (0x${TRD_IMIEA0}U)
#define _${ConfigurationName}_IER1_VALUE         (0x${TRD_IMIEA1}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

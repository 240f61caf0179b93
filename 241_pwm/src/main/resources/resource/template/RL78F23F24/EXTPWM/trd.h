/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_trd_common.h"
#include "r_smc_interrupt.h"

/* Extended PWM mode of TRD${n0}: cycle in TRDGRA, TRDIOB duty in TRDGRB, TRDIOD duty in TRDCMPB */
#define _${ConfigurationName}_PERIOD_VALUE       (0x${TRD_PERIOD}U)
/* Control (TRDCRi): clear by TRDGRA compare match, external clock edge, count source */
#define _${ConfigurationName}_CR_VALUE           (_20_TRD_COUNTER_CLEAR_TRDGRA | 0x${TRD_CKEG}U | 0x${TRD_TCK}U)
/* Counter continues (1) or stops (0) at the TRDGRA compare match (CSELi of TRDSTR) */
#define _${ConfigurationName}_CSEL               (${TRD_CSEL}U)
<#if n0 != "1">
/* TRD0: outputs enabled (TRDOER1), initial levels (TRDOCR), active levels (TRDPOCR0) */
#define _${ConfigurationName}_OER0_VALUE         (0x${TRD_OEB0}U | 0x${TRD_OED0}U)
#define _${ConfigurationName}_OCR0_VALUE         (0x${TRD_TOB0}U | 0x${TRD_TOD0}U)
#define _${ConfigurationName}_POCR0_VALUE        (0x${TRD_POLB0}U | 0x${TRD_POLD0}U)
#define _${ConfigurationName}_IER0_VALUE         (0x${TRD_IMIEA0}U | 0x${TRD_IMIEB0}U | 0x${TRD_IMIED0}U | 0x${TRD_OVIE0}U)
#define _${ConfigurationName}_TRDGRB0_VALUE      (0x${TRDGRB0_DUTY}U)
#define _${ConfigurationName}_TRDCMPB0_VALUE     (0x${TRDCMPB0_DUTY}U)
</#if>
<#if n0 != "0">
/* TRD1: outputs enabled (TRDOER1), initial levels (TRDOCR), active levels (TRDPOCR1) */
#define _${ConfigurationName}_OER1_VALUE         (0x${TRD_OEB1}U | 0x${TRD_OED1}U)
#define _${ConfigurationName}_OCR1_VALUE         (0x${TRD_TOB1}U | 0x${TRD_TOD1}U)
#define _${ConfigurationName}_POCR1_VALUE        (0x${TRD_POLB1}U | 0x${TRD_POLD1}U)
#define _${ConfigurationName}_IER1_VALUE         (0x${TRD_IMIEA1}U | 0x${TRD_IMIEB1}U | 0x${TRD_IMIED1}U | 0x${TRD_OVIE1}U)
#define _${ConfigurationName}_TRDGRB1_VALUE      (0x${TRDGRB1_DUTY}U)
#define _${ConfigurationName}_TRDCMPB1_VALUE     (0x${TRDCMPB1_DUTY}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

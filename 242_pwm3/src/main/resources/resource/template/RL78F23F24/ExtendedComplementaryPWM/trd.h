/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_smc_interrupt.h"

/* TRD0 control (TRDCR0): count source and external clock edge */
#define _${ConfigurationName}_CR0_VALUE     (${TRD_CLOCK} | 0x${TRD_EDGE}U)
/* Start (TRDSTR): CSEL0 and CSEL1 */
#define _${ConfigurationName}_CSEL          (0x${TRD_CSEL}U | 0x${TRD_CSEL1}U)
/* Extended complementary PWM mode (TRDFCR: CMD = 10B), output levels OLS0, OLS1 */
#define _${ConfigurationName}_FCR_VALUE     (0x02U | (uint8_t)(0x${TRD_OLS0}U << 2) | (uint8_t)(0x${TRD_OLS1}U << 2))
/* TRDIOC0 initial output (TRDOCR: TOC0) */
#define _${ConfigurationName}_OCR_VALUE     (0x${TRD_TOC}U)
/* Interrupt enable (TRDIER0, TRDIER1) */
#define _${ConfigurationName}_IER0_VALUE    (0x${TRD_IER0_A}U | 0x${TRD_IER0_B}U)
#define _${ConfigurationName}_IER1_VALUE    (0x${TRD_IER1_A}U | 0x${TRD_IER1_B}U | 0x${TRD_IER1_UDF}U)
/* Dead time (TRD0), PWM period (TRDGRA0) and the duties of PWM outputs 1 to 3 (TRDGRB0, TRDGRA1, TRDGRB1) */
#define _${TRD0_VALUE}_${ConfigurationName}_TRD0_VALUE          (0x${TRD0_VALUE}U)
#define _${TRDGRA0_VALUE}_${ConfigurationName}_TRDGRA0_VALUE    (0x${TRDGRA0_VALUE}U)
#define _${TRDGRB0_VALUE}_${ConfigurationName}_TRDGRB0_VALUE    (0x${TRDGRB0_VALUE}U)
#define _${TRDGRA1_VALUE}_${ConfigurationName}_TRDGRA1_VALUE    (0x${TRDGRA1_VALUE}U)
#define _${TRDGRB1_VALUE}_${ConfigurationName}_TRDGRB1_VALUE    (0x${TRDGRB1_VALUE}U)
/* Asymmetric PWM offsets (TRDCMPB0, TRDCMPA1, TRDCMPB1; 0 in symmetric PWM output) */
#define _${TRDCMPB0_VALUE}_${ConfigurationName}_TRDCMPB0_VALUE  (0x${TRDCMPB0_VALUE}U)
#define _${TRDCMPA1_VALUE}_${ConfigurationName}_TRDCMPA1_VALUE  (0x${TRDCMPA1_VALUE}U)
#define _${TRDCMPB1_VALUE}_${ConfigurationName}_TRDCMPB1_VALUE  (0x${TRDCMPB1_VALUE}U)
<#if TRD_AD0 == "enable">
/* A/D conversion trigger 0: compare during ${TRD_AD0_MODE} counting */
#define _${TRD_AD0_VALUE}_${ConfigurationName}_AD0_VALUE        (0x${TRD_AD0_VALUE}U)
</#if>
<#if TRD_AD1 == "enable">
/* A/D conversion trigger 1: compare during ${TRD_AD1_MODE} counting */
#define _${TRD_AD1_VALUE}_${ConfigurationName}_AD1_VALUE        (0x${TRD_AD1_VALUE}U)
</#if>
/* Skipping count of the A/D triggers and INTTRD requests (0: no skipping) */
#define _${ConfigurationName}_SKIP_COUNT    (0x${TRD_SKIP_COUNT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
#endif

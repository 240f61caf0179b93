/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} channel ${n1} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, started by the valid input edge, one-count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_VALID_EDGE | _TAUD_MODE_ONE_COUNT)
<#if LEVEL == "low">
/* Measured level: low; the judgment starts at the falling edge (TAUD${n0}CMUR${n1} TIS = 0) */
#define _${ConfigurationName}_START_EDGE    (0U)
<#else/>
/* Measured level: high; the judgment starts at the rising edge (TAUD${n0}CMUR${n1} TIS = 1) */
#define _${ConfigurationName}_START_EDGE    (1U)
</#if>
<#if JUDGE == "in">
/* Judgment: the level ended within the judgment time */
#define _${ConfigurationName}_JUDGE_OVER    (0U)
<#else/>
/* Judgment: the level lasted over the judgment time */
#define _${ConfigurationName}_JUDGE_OVER    (1U)
</#if>
<#if INPUT == "paired">
/* The judgment takes the input pin of the paired channel (even channel m: TAUD${n0}I(m+1), odd: TAUD${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The judgment takes the channel's own input pin TAUD${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* TAUD${n0} channel ${n1} data register (TAUD${n0}CDR${n1}, 16 bits): judgment time in counts - 1 */
#define _${ConfigurationName}_JUDGMENT_VALUE    (0x${TAUDCDRValue}U)
<#if DNF == "enable">
/* Digital noise filter of the input (DNFATAUD${n0}ICTL): ${NFSTS} + 2 samples at PCLK/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
</#if>
/* INTTAUD${n0}I${n1}: EIINT channel ${taudtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taudtagint}U)
<#if taudtagint \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taudtagint}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taudtagint}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

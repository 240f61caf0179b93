/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} channel ${n1} operation clock CK${CKS}: prescaler CLK_HSB/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, started by a valid input edge, one-count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_VALID_EDGE | _TAUD_MODE_ONE_COUNT)
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): valid edge 0 falling, 1 rising, 2 both */
#define _${ConfigurationName}_INPUT_EDGE    (${EDGE}U)
/* Input source of TAUD${n0} channel ${n1}: 0 own pin TAUD${n0}I${n1}, 1 paired channel's pin, 2/3 paired unit's pins,
   4-8 port/timer outputs, 9 RSENT, 10-15 ATU timer C/D, 16-18 FCMP */
#define _${ConfigurationName}_INPUT_SOURCE    (${INSRC}U)
<#if INSRC == "1">
/* Input pin of the paired channel (even channel m: m + 1, odd: m - 1) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U ^ 1U)
<#else/>
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* TAUD${n0} channel ${n1} data register (TAUD${n0}CDR${n1}, 16 bits): delay count - 1 */
#define _${ConfigurationName}_DELAY_VALUE    (0x${TAUDCDRValue}U)
<#if DNF == "enable">
/* Digital noise filter of the input (DNFATAUD${n0}ICTL): ${NFSTS} + 2 samples at CLK_LSB/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
</#if>
/* INTTAUD${n0}I${n1}: EIINT channel ${IntChannel} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${IntChannel}U)
<#if IntChannel \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${IntChannel}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${IntChannel}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

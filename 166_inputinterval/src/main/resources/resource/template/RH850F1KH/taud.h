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
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, start on the valid input edge, capture mode:
   the count from one valid edge to the next is captured into TAUD${n0}CDR${n1} */
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_VALID_EDGE | _TAUD_MODE_CAPTURE | _TAUD_MODE_START_INT))
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_VALID_EDGE | _TAUD_MODE_CAPTURE))
</#if>
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_INPUT_EDGE    ((uint8_t)${EDGE}U)
<#if INPUT == "paired">
/* The channel takes the input pin of its paired channel (even channel m: TAUD${n0}I(m+1), odd: TAUD${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The channel takes its own input pin TAUD${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* Digital noise filter of the input (DNFATAUD${n0}ICTL): ${NFNUM} + 2 samples at PCLK/2^${NFSAMP} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFSAMP}U << 5) | ${NFNUM}U))
/* Longest interval to measure, in counts - 1 (the count range of TAUD${n0}CDR${n1}) */
#define _${ConfigurationName}_INTERVAL_VALUE    (0x${TAUDCDRValue}UL)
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
uint16_t R_${ConfigurationName}_Get_PulseWidth(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

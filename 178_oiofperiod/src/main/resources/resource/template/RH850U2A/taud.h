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
/* TAUD${n0}CMOR${n1}: CK${CKS}, restart at the valid TTIN edge (STS 001), INTTAUD${n0}I${n1} at overflow (COS 10), capture mode (MD 0010) */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << 14) | (1U << 8) | 0x0080U | 0x0004U))
/* TAUD${n0}CMUR${n1}: measurement level ${LEVEL} (1 high: rising edges, 0 low: falling edges) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${LEVEL}U)
/* Input TAUD${n0}TTIN${n1} comes from TAUD${TSN}I${TSM}; its digital noise filter is DNFA${DNFA} */
#define _${ConfigurationName}_INPUT_UNIT       (${TSN}U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${TSM}U)
#define _${ConfigurationName}_DNFA_UNIT        (${DNFA}U)
/* Noise filter: number of samplings ${NFNUM}, sampling clock PCLK/2^${NFSAMP} */
#define _${ConfigurationName}_NF_NUMBER        (${NFNUM}U)
#define _${ConfigurationName}_NF_SAMPLING      (${NFSAMP}U)
<#if TAUD2FIXED != "empty">
/* TAUD2 channel ${n1} takes its input from TAUD2I${TAUD2FIXED} */
#define _${ConfigurationName}_TAUD2_INPUT      (${TAUD2FIXED}U)
</#if>
/* INTTAUD${n0}I${n1}: EIINT channel ${interruptChannel} (vector ${taudtagintnum}) */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${interruptChannel}U)
<#if interruptChannel \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${interruptChannel}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${interruptChannel}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

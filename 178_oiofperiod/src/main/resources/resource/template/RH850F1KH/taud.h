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
/* CK3 divider (TAUD${n0}BRS): divider - 1 */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0}CMOR${n1}: CK${CKS}, restart at the valid TTIN edge, INTTAUD${n0}I${n1} at overflow (COS 10), capture mode */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_VALID_EDGE | (2U << _TAUD_COS_SHIFT) | _TAUD_MODE_CAPTURE))
/* TAUD${n0}CMUR${n1}: measurement level ${LEVEL} (1 high: rising edges, 0 low: falling edges) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${LEVEL}U)
<#if INSEL == "enable">
/* Input of channel ${n1}: ${TAUDINSEL}, the TAUD${n0}I${INPUTCH} pin */
#define _${ConfigurationName}_INPUT_CHANNEL    (${INPUTCH}U)
<#else/>
/* Input of channel ${n1}: the TAUD${n0}I${n1} pin */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* Digital noise filter of the input (DNFATAUD${n0}ICTL): ${NFNUM} + 2 samplings at PCLK/2^${NFSAMP}; enable bit ${FILTERCH} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFSAMP}U << 5) | ${NFNUM}U))
#define _${ConfigurationName}_FILTER_BIT      ((uint8_t)(1U << ${FILTERCH}U))
/* INTTAUD${n0}I${n1}: EIINT channel ${taudtagintnum} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taudtagintnum}U)
<#if taudtagintnum \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taudtagintnum}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taudtagintnum}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

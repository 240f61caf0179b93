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
/* TAUD${n0}CMOR${n1}: CK${CKS}, start at the measured level's leading edge and capture at its trailing edge (STS 010),
   INTTAUD${n0}I${n1} at overflow (COS 10), capture and one-count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << 14) | _TAUD_STS_BOTH_EDGES | _TAUD_COS_OVERFLOW_INT | _TAUD_MODE_CAPTURE_ONE_COUNT))
/* TAUD${n0}CMUR${n1}: measured level (TIS ${LEVEL}: 3 high-level width, 2 low-level width) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${LEVEL}U)
/* Input TAUD${n0}TTIN${n1}: input signal ${INSIG} (0 TAUD input pin, 1 port/timer output, 2 RSENT, 3 ATU, 4 FCMP), source ${INSRC} of that signal */
#define _${ConfigurationName}_INPUT_SIGNAL    (${INSIG}U)
#define _${ConfigurationName}_INPUT_SOURCE    (${INSRC}U)
<#if NF == "enable">
/* Digital noise filter: number of samplings ${NFNUM}, sampling clock PCLK/2^${NFSAMP} */
#define _${ConfigurationName}_NF_NUMBER      (${NFNUM}U)
#define _${ConfigurationName}_NF_SAMPLING    (${NFSAMP}U)
</#if>
/* INTTAUD${n0}I${n1}: EIINT channel ${interruptChannel} */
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

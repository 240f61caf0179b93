/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taub.h"

/* TAUB${n0} channel ${n1} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUB${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
/* TAUB${n0}CMOR${n1}: CK${CKS}, restart at the valid TTIN edge, INTTAUB${n0}I${n1} at overflow (COS 10), capture mode */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_VALID_EDGE | (2U << _TAUB_COS_SHIFT) | _TAUB_MODE_CAPTURE))
/* TAUB${n0}CMUR${n1}: measurement level ${LEVEL} (1 high: rising edges, 0 low: falling edges) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${LEVEL}U)
<#if INSEL == "enable">
/* Input of channel ${n1}: ${TAUBINSEL}, the TAUB${n0}I${INPUTCH} pin */
#define _${ConfigurationName}_INPUT_CHANNEL    (${INPUTCH}U)
<#else/>
/* Input of channel ${n1}: the TAUB${n0}I${n1} pin */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* Digital noise filter of the input (DNFATAUB${n0}ICTL): ${NFNUM} + 2 samplings at PCLK/2^${NFSAMP}; enable bit ${FILTERCH} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFSAMP}U << 5) | ${NFNUM}U))
#define _${ConfigurationName}_FILTER_BIT      ((uint8_t)(1U << ${FILTERCH}U))
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagintnum} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagintnum}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagintnum}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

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
/* TAUB${n0}CMOR${n1}: CK${CKS}, start at the valid input edge (STS 001), judge mode (MD4-MD1 0001) */
<#if JUDGE == "in">
#define _${ConfigurationName}_JUDGE    (0x0001U) /* MD0 1: INTTAUB${n0}I${n1} when the interval is within the judgment value */
<#else/>
#define _${ConfigurationName}_JUDGE    (0x0000U) /* MD0 0: INTTAUB${n0}I${n1} when the interval is over the judgment value */
</#if>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_VALID_EDGE | 0x0002U | _${ConfigurationName}_JUDGE))
/* TAUB${n0}CMUR${n1}: valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${EDGE}U)
/* TAUB${n0}CDR${n1}: judgment value in counts - 1 */
#define _${ConfigurationName}_JUDGE_VALUE    ((uint16_t)0x${CDRValue}U)
<#if INPUT == "paired">
/* The input is the pin of the paired channel (even channel m: TAUB${n0}I(m+1), odd: TAUB${n0}I(m-1)) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U ^ 1U)
<#else/>
/* The input is the channel's own pin TAUB${n0}I${n1} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* Digital noise filter of the input (DNFATAUB${n0}ICTL): ${NFSTS} + 2 samples at PCLK/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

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
/* TAUB${n0} channel ${n1} mode register (TAUB${n0}CMOR${n1}): CK${CKS}, software start, count capture mode:
   the counter counts up from the start and its value is captured into TAUB${n0}CDR${n1} (16 bits) at each valid input edge */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_SOFTWARE | _TAUB_MODE_COUNT_CAPTURE))
/* TAUB${n0} channel ${n1} mode user register (TAUB${n0}CMUR${n1}): valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_INPUT_EDGE    ((uint8_t)${EDGE}U)
<#if INPUT == "paired">
/* The channel takes the input pin of its paired channel (even channel m: TAUB${n0}I(m+1), odd: TAUB${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The channel takes its own input pin TAUB${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
<#if DNF == "enable">
/* Digital noise filter of the input (DNFATAUB${n0}ICTL): ${NFSTS} + 2 samples at PCLK/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
</#if>
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_PeriodCount(uint16_t * const count, uint8_t * const overflow);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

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
/* TAUB${n0} channel ${n1} mode register (TAUB${n0}CMOR${n1}): CK${CKS}, started at one input edge and captured at the
   other, overflow handling COS ${COS} (0 auto clear, 1 manual clear, 2 count stop, 3 count stop / manual clear),
   capture and one-count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_BOTH_EDGES | \
    (uint16_t)(${COS}U << _TAUB_COS_SHIFT) | _TAUB_MODE_CAPTURE_ONE_COUNT)
<#if TIS == "2">
/* TAUB${n0} channel ${n1} mode user register (TAUB${n0}CMUR${n1}): TIS 2, low level width (falling to rising edge) */
<#else/>
/* TAUB${n0} channel ${n1} mode user register (TAUB${n0}CMUR${n1}): TIS 3, high level width (rising to falling edge) */
</#if>
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
<#if INPUT == "paired">
/* The signal is measured on the input pin of the paired channel (even channel m: TAUB${n0}I(m+1), odd: TAUB${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The signal is measured on the channel's own input pin TAUB${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* Digital noise filter of TAUB${n0}I${Channelnused} (DNFATAUB${n0}ICTL): ${NFSTS} + 2 samples at PCLK/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_PulseWidth(uint32_t * const width);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

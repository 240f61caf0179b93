/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taub.h"

/* TAUB${n0} channel ${Channelnused} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUB${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
/* TAUB${n0}CMOR${n1}: CK${CKS}, started by a valid input edge, one-count mode, INTTAUB${n0}I${n1} also at the count start,
   so that the toggled output TAUB${n0}O${n1} is active for one count */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_VALID_EDGE | _TAUB_MODE_ONE_COUNT | _TAUB_MODE_START_INT)
/* TAUB${n0}CMUR${n1}: valid edge of the input (0 falling, 1 rising, 2 both edges) */
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
/* TAUB${n0}CDR${n1} (16 bits): pulse width count */
#define _${ConfigurationName}_PULSE_WIDTH    (0x${CDRValue}U)
<#if INPUT == "paired">
/* Start trigger: the input pin of the paired channel TAUB${n0}I(${n1} ^ 1) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U ^ 1U)
<#else/>
/* Start trigger: the channel's own input pin TAUB${n0}I${n1} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* Digital noise filter of the start trigger input (DNFATAUB${n0}ICTL): ${NUMOS} samples at PCLK/2^${SCS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${SCS}U << 5) | (${NUMOS}U - 2U)))
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
<#if taubtagint \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taubtagint}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

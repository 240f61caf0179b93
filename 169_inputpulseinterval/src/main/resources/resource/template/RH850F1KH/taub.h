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
<#if OVERFLOW == "manual">
#define _${ConfigurationName}_COS    (1U << _TAUB_COS_SHIFT) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "countmanual">
#define _${ConfigurationName}_COS    (1U << _TAUB_COS_SHIFT) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "auto">
#define _${ConfigurationName}_COS    (0U << _TAUB_COS_SHIFT) /* COS 00: the overflow flag is updated at each capture */
</#if>
<#if OVERFLOW == "count">
#define _${ConfigurationName}_COS    (0U << _TAUB_COS_SHIFT) /* COS 00: the overflow flag is updated at each capture */
</#if>
/* TAUB${n0} channel ${n1} mode register (TAUB${n0}CMOR${n1}): CK${CKS}, start and capture at each valid input edge, capture mode:
   the count from one valid edge to the next is captured into TAUB${n0}CDR${n1} and the counter restarts */
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_VALID_EDGE | _${ConfigurationName}_COS | _TAUB_MODE_CAPTURE | _TAUB_MODE_START_INT))
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_STS_VALID_EDGE | _${ConfigurationName}_COS | _TAUB_MODE_CAPTURE))
</#if>
/* TAUB${n0} channel ${n1} mode user register (TAUB${n0}CMUR${n1}): valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_INPUT_EDGE    ((uint8_t)${EDGE}U)
<#if INPUT == "paired">
/* The channel takes the input pin of its paired channel (even channel m: TAUB${n0}I(m+1), odd: TAUB${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The channel takes its own input pin TAUB${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
MD_STATUS R_${ConfigurationName}_Get_PulseWidth(uint32_t * const width);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

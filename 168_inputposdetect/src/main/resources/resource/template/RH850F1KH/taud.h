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
<#if OVERFLOW == "manual">
#define _${ConfigurationName}_COS    (1U << _TAUD_COS_SHIFT) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "countmanual">
#define _${ConfigurationName}_COS    (1U << _TAUD_COS_SHIFT) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "auto">
#define _${ConfigurationName}_COS    (0U << _TAUD_COS_SHIFT) /* COS 00: the overflow flag is updated at each capture */
</#if>
<#if OVERFLOW == "count">
#define _${ConfigurationName}_COS    (0U << _TAUD_COS_SHIFT) /* COS 00: the overflow flag is updated at each capture */
</#if>
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, software start, capture mode:
   the counter runs freely from the start and captures its count into TAUD${n0}CDR${n1} at each valid input edge */
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_SOFTWARE | _${ConfigurationName}_COS | _TAUD_MODE_CAPTURE | _TAUD_MODE_START_INT))
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_SOFTWARE | _${ConfigurationName}_COS | _TAUD_MODE_CAPTURE))
</#if>
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_INPUT_EDGE    ((uint8_t)${EDGE}U)
<#if INPUT == "paired">
/* Channel ${Channelnused} takes the input pin of its paired channel (even channel m: TAUD${n0}I(m+1), odd: TAUD${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* Channel ${Channelnused} takes its own input pin TAUD${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* Digital noise filter of the input (DNFATAUD${n0}ICTL): ${NFNUM} + 2 samples at PCLK/2^${NFSAMP} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFSAMP}U << 5) | ${NFNUM}U))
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
MD_STATUS R_${ConfigurationName}_Get_Position(uint32_t * const position);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tauj.h"

/* TAUJ${n0} channel ${n1} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUJ${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUJ${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUJbaud}U)
</#if>
/* TAUJ${n0} channel ${n1} mode register (TAUJ${n0}CMOR${n1}): CK${CKS}, start on the valid input edge, capture mode:
   the count from one valid edge to the next is captured into TAUJ${n0}CDR${n1} */
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_VALID_EDGE | _TAUJ_MODE_CAPTURE | _TAUJ_MODE_START_INT))
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_VALID_EDGE | _TAUJ_MODE_CAPTURE))
</#if>
/* TAUJ${n0} channel ${n1} mode user register (TAUJ${n0}CMUR${n1}): valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_INPUT_EDGE    ((uint8_t)${EDGE}U)
<#if TAUJINPUT == "tauj">
/* TAUJ${n0}TTIN${n1} takes the output of the other TAUJ unit */
#define _${ConfigurationName}_INPUT_SOURCE    (1U)
</#if>
<#if TAUJINPUT == "rtc">
/* TAUJ${n0}TTIN${n1} takes the RTC output */
#define _${ConfigurationName}_INPUT_SOURCE    (2U)
</#if>
/* Longest interval to measure, in counts - 1 (the count range of TAUJ${n0}CDR${n1}, 32 bits) */
#define _${ConfigurationName}_INTERVAL_VALUE    (0x${TAUJCDRValue}UL)
/* INTTAUJ${n0}I${n1}: EIINT channel ${taujtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taujtagint}U)
<#if taujtagint \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taujtagint}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taujtagint}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
uint32_t R_${ConfigurationName}_Get_PulseWidth(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

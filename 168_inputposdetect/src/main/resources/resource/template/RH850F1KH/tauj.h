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
/* CK3 divider (TAUJ${n0}BRS): divider - 1 */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUJbaud}U)
</#if>
<#if OVERFLOW == "manual">
#define _${ConfigurationName}_COS    (1U << _TAUJ_COS_SHIFT) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "countmanual">
#define _${ConfigurationName}_COS    (1U << _TAUJ_COS_SHIFT) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "auto">
#define _${ConfigurationName}_COS    (0U << _TAUJ_COS_SHIFT) /* COS 00: the overflow flag is updated at each capture */
</#if>
<#if OVERFLOW == "count">
#define _${ConfigurationName}_COS    (0U << _TAUJ_COS_SHIFT) /* COS 00: the overflow flag is updated at each capture */
</#if>
/* TAUJ${n0} channel ${n1} mode register (TAUJ${n0}CMOR${n1}): CK${CKS}, software start, capture mode:
   the counter runs freely from the start and captures its count into TAUJ${n0}CDR${n1} at each valid input edge */
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_SOFTWARE | _${ConfigurationName}_COS | _TAUJ_MODE_CAPTURE | _TAUJ_MODE_START_INT))
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_SOFTWARE | _${ConfigurationName}_COS | _TAUJ_MODE_CAPTURE))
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
<#if TAUJINPUT == "port">
/* TAUJ${n0}TTIN${n1} takes the TAUJ${n0}I${n1} pin */
#define _${ConfigurationName}_INPUT_SOURCE    (0U)
</#if>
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
MD_STATUS R_${ConfigurationName}_Get_Position(uint32_t * const position);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

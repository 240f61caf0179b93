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
/* TAUD${n0}CMOR${n1}: CK${CKS}, software start (STS 000), capture mode (MD 0010): the counter runs freely and captures its count at each valid TTIN edge */
<#if OVERFLOW == "manual">
#define _${ConfigurationName}_COS    (0x0040U) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "countmanual">
#define _${ConfigurationName}_COS    (0x0040U) /* COS 01: the overflow flag stays set until software clears it */
</#if>
<#if OVERFLOW == "auto">
#define _${ConfigurationName}_COS    (0x0000U) /* COS 00: the overflow flag is updated at each capture */
</#if>
<#if OVERFLOW == "count">
#define _${ConfigurationName}_COS    (0x0000U) /* COS 00: the overflow flag is updated at each capture */
</#if>
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << 14) | _${ConfigurationName}_COS | 0x0004U | _TAUD_START_INT_ENABLE))
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << 14) | _${ConfigurationName}_COS | 0x0004U | _TAUD_START_INT_DISABLE))
</#if>
/* TAUD${n0}CMUR${n1}: valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${EDGE}U)
/* Input TAUD${n0}TTIN${n1}: input signal ${INSIG} (0 TAUD input pin, 1 port/timer output, 2 RSENT, 3 ATU, 4 FCMP), source ${INSRC} of that signal */
#define _${ConfigurationName}_INPUT_SIGNAL    (${INSIG}U)
#define _${ConfigurationName}_INPUT_SOURCE    (${INSRC}U)
<#if NF == "enable">
/* Digital noise filter: number of samplings ${NFNUM}, sampling clock PCLK/2^${NFSAMP} */
#define _${ConfigurationName}_NF_NUMBER      (${NFNUM}U)
#define _${ConfigurationName}_NF_SAMPLING    (${NFSAMP}U)
</#if>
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

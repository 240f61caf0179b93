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
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, counts the valid edges of its input, software
   start, event count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_CCS_INPUT_EDGE | _TAUD_STS_SOFTWARE | _TAUD_MODE_EVENT_COUNT)
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): valid edge 0 falling, 1 rising, 2 both */
#define _${ConfigurationName}_EDGE    ((uint8_t)${EDGE}U)
/* TAUD${n0} channel ${n1} data register (TAUD${n0}CDR${n1}, 16 bits): external event count - 1 */
#define _${ConfigurationName}_COUNT_VALUE    (0x${TAUDCDRValue}U)
<#if INPUT == "paired">
/* The channel counts the edges of the input pin of the paired channel (even channel m: TAUD${n0}I(m+1), odd: TAUD${n0}I(m-1)) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${Channelnused}U ^ 1U)
<#else/>
/* The channel counts the edges of its own input pin TAUD${n0}I${Channelnused} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${Channelnused}U)
</#if>
/* Digital noise filter of the input (DNFATAUD${n0}ICTL): NFSTS = ${NFSTS} (samples - 2), PRS = ${NFPRS} (sampling clock PCLK/2^${NFPRS}) */
#define _${ConfigurationName}_DNF_CONTROL    ((uint8_t)((${NFSTS}U << 5) | ${NFPRS}U))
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
uint16_t R_${ConfigurationName}_Get_CountValue(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} channel ${Channelnused} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0}CMOR${n1}: CK${CKS}, started by a valid input edge, one-count mode, INTTAUD${n0}I${n1} also at the count start,
   so that the toggled output TAUD${n0}O${n1} is active for one count */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_STS_VALID_EDGE | _TAUD_MODE_ONE_COUNT | _TAUD_MODE_START_INT)
/* TAUD${n0}CMUR${n1}: valid edge of the input (0 falling, 1 rising, 2 both edges) */
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
/* TAUD${n0}CDR${n1} (16 bits): pulse width count */
#define _${ConfigurationName}_PULSE_WIDTH    (0x${TAUDCDRValue}U)
<#if INPUT == "paired">
/* Start trigger: the input pin of the paired channel TAUD${n0}I(${n1} ^ 1) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U ^ 1U)
<#else/>
/* Start trigger: the channel's own input pin TAUD${n0}I${n1} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* Digital noise filter of the start trigger input (DNFATAUD${n0}ICTL): ${NUMOS} samples at PCLK/2^${SCS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${SCS}U << 5) | (${NUMOS}U - 2U)))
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
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

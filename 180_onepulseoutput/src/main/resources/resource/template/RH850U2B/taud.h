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
/* TAUD${n0}CMOR${n1}: CK${CKS}, start trigger: valid edge of the TTIN input (STS = 001), one-count mode (MD4-MD1 = 0100),
   INTTAUD${n0}I${n1} also at the start of the count (MD0 = 1), so the toggled output TAUD${n0}O${n1} is active for one count */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << 14) | 0x0100U | 0x0008U | 0x0001U)
/* TAUD${n0}CMUR${n1}: valid edge of the input (TIS: 0 falling, 1 rising, 2 both edges) */
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
/* TAUD${n0}CDR${n1} (16 bits): pulse width count - 1 */
#define _${ConfigurationName}_PULSE_WIDTH    (0x${TAUDCDRValue}U)
/* Input TAUD${n0}TTIN${n1}: ${INPUT_SIGNAL} signal */
<#if INPUT_SIGNAL == "TIN">
/* Start trigger input pin TAUD${INPUT_N}I${INPUT_M} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${INPUT_M}U)
<#else/>
/* Source channel ${SOURCE_CH} (port/timer output), ATU/FCMP channel ${TIMER_CH} of its group, channel ${CH_MINUS} from channel 8 */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
<#if DNE == "enable">
/* Noise filter DNFA${DNFA} of the start trigger input: ${NUMOS} samples at PCLK/2^${SCS} */
#define _${ConfigurationName}_DNF_CTL    ((uint8_t)(((${NUMOS}U - 2U) << 5) | ${SCS}U))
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
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

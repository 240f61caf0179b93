/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} channel ${Channelnused} operation clock CK${CKS}: prescaler CLK_HSB/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CKS = CK${CKS}, CCS = 01 (count the valid edges of the
   input), STS = 001 (valid edge of the input), MD = 0011 (event count mode) */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << 14) | 0x1000U | 0x0100U | 0x0006U))
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): TIS = ${EDGE} (0: falling, 1: rising, 2: both edges) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${EDGE}U)
/* TAUD${n0} channel ${n1} data register (TAUD${n0}CDR${n1}, 16 bits): external event count - 1 */
#define _${ConfigurationName}_COUNT_VALUE    (0x${TAUDCDRValue}U)
/* Input of TAUD${n0} channel ${n1}: input signal ${INSIG} (0 TAUD input pin, 1 port/timer output, 2 RSENT, 3 ATU, 4 FCMP),
   source ${INSRC} of that signal; pin TAUD${TAUDINPUTN}I${TAUDINPUTM} */
#define _${ConfigurationName}_INPUT_SIGNAL    (${INSIG}U)
#define _${ConfigurationName}_INPUT_SOURCE    (${INSRC}U)
/* Timer output index of the port/timer output sources: ${PortInput}; ATU channel within its group of four: ${TimerChNum};
   channel - 8: ${ChMinus} */
/* Input index of TAUD${n0} channel ${n1}: ${taudtagint} (98 + 16 x unit + channel) */
#define _${ConfigurationName}_INPUT_INDEX    (${taudtagint}U)
<#if NF == "enable">
/* Digital noise filter DNFA${DNFA} channel ${TAUDINPUTM}: NFSTS = ${NFSTS} (samples - 2), PRS = ${NFPRS} (sampling clock
   CLK_LSB/2^${NFPRS}) */
#define _${ConfigurationName}_DNF_CONTROL    ((uint8_t)((${NFSTS}U << 5) | ${NFPRS}U))
#define _${ConfigurationName}_DNF_CHANNEL_BIT    ((uint16_t)(1U << ${TAUDINPUTM}U))
</#if>
/* INTTAUD${n0}I${n1}: EIINT channel ${IntChannel} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${IntChannel}U)
<#if IntChannel \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${IntChannel}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${IntChannel}.UINT16)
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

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
/* TAUD${n0}CMOR${n1}: CK${CKS}, start at the valid TTIN edge (STS 001), judge mode (MD4-MD1 0001) */
<#if JUDGE == "in">
#define _${ConfigurationName}_JUDGE    (0x0001U) /* MD0 1: INTTAUD${n0}I${n1} when the interval is within the judgment value */
<#else/>
#define _${ConfigurationName}_JUDGE    (0x0000U) /* MD0 0: INTTAUD${n0}I${n1} when the interval is over the judgment value */
</#if>
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << 14) | (1U << 8) | 0x0002U | _${ConfigurationName}_JUDGE))
/* TAUD${n0}CMUR${n1}: valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${EDGE}U)
/* TAUD${n0}CDR${n1}: judgment value in counts - 1 */
#define _${ConfigurationName}_JUDGE_VALUE    ((uint16_t)0x${TAUDCDRValue}U)
/* Channel ${Channelnused}: input TAUD${n0}TTIN${n1} from input signal ${INSIG} (0 TAUD input pin, 1 port/timer output, 2 RSENT, 3 ATU, 4 FCMP), source ${INSRC} of that signal */
#define _${ConfigurationName}_INPUT_SIGNAL    (${INSIG}U)
#define _${ConfigurationName}_INPUT_SOURCE    (${INSRC}U)
<#if INSIG == "0">
/* TAUD${n0}TTIN${n1} takes the pin TAUD${TSN}I${TSM} */
#define _${ConfigurationName}_INPUT_UNIT       (${TSN}U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${TSM}U)
</#if>
<#if INSIG == "1">
/* Port input selection of the timer output source (TAUD0 channel 1 / TSG30 channel 1 outputs): ${PORTSEL}; channel ${n1} - 8 = ${CHMINUS} */
</#if>
<#if INSIG == "3">
/* ATU timer channel ${TIMERCH} of the selected subblock */
#define _${ConfigurationName}_ATU_CHANNEL    (${TIMERCH}U)
</#if>
<#if NF == "enable">
/* Digital noise filter DNFA${DNFA}: number of samplings ${NFNUM}, sampling clock PCLK/2^${NFSAMP} */
#define _${ConfigurationName}_DNFA_UNIT        (${DNFA}U)
#define _${ConfigurationName}_NF_NUMBER        (${NFNUM}U)
#define _${ConfigurationName}_NF_SAMPLING      (${NFSAMP}U)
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

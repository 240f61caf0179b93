/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* Master channel ${MASTER} counts the delay from the valid edge of its input, slave channel ${SLAVE} then outputs one pulse */
#define _${ConfigurationName}_MASTER_CHANNEL    (${MASTER}U)
#define _${ConfigurationName}_SLAVE_CHANNEL    (${SLAVE}U)
/* EICn of EIINT channel n: channels 0-31 stand in INTC1, channels 32 and up in INTC2, in channel order */
#define _${ConfigurationName}_EIC(n)    (*(((n) < 32U) ? (&INTC1.EIC0.UINT16 + (n)) : (&INTC2.EIC32.UINT16 + ((n) - 32U))))
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
/* INTTAUD${n0}I${n1} (${CH_TYPE}): EIINT channel ${INTNUM} */
#define _${ConfigurationName}_INTTAUD${n0}I${n1}_CHANNEL    (${INTNUM}U)
<#if CH_TYPE == "master">
/* TAUD${n0}CMOR${n1}: CK${CKS}, MAS, start trigger: valid edge of the input (STS = 001), one-count mode (MD4-MD1 = 0100) */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | 0x0800U | _TAUD_STS_VALID_EDGE | _TAUD_MODE_ONE_COUNT)
<#if RESTART == "enable">
/* MD0 = 1: a start trigger while counting restarts the delay */
#define _${ConfigurationName}_MASTER_RESTART    (0x0001U)
<#else/>
/* MD0 = 0: start triggers while counting are ignored */
#define _${ConfigurationName}_MASTER_RESTART    (0x0000U)
</#if>
<#if REPLACE == "enable">
/* The start trigger input is the paired channel's TAUD${n0}I(${n1} + 1) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U + 1U)
<#else/>
/* The start trigger input is the channel's own TAUD${n0}I${n1} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* TAUD${n0}CMUR${n1}: valid edge of the input (TIS: 0 falling, 1 rising, 2 both edges) */
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
/* TAUD${n0}CDR${n1} (16 bits): delay count - 1 */
#define _${ConfigurationName}_MASTER${n1}_DELAY    (0x${CDR}U)
/* Digital noise filter of the start trigger input (DNFATAUD${n0}ICTL): ${NUMOS} samples at PCLK/2^${SCS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)(((${NUMOS}U - 2U) << 5) | ${SCS}U))
<#else/>
/* TAUD${n0}CMOR${n1}: CK${CKS}, start trigger: the master's INTTAUD${n0}I${MASTER} (STS = 100), pulse one-count mode (MD4-MD1 = 0100, MD0 = 1) */
#define _${ConfigurationName}_SLAVE_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | 0x0400U | _TAUD_MODE_ONE_COUNT | _TAUD_MODE_START_INT)
/* TAUD${n0}CDR${n1} (16 bits): pulse width count */
#define _${ConfigurationName}_SLAVE${n1}_WIDTH    (0x${CDR}U)
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if INT == "enable">
void r_${ConfigurationName}_channel${n1}_interrupt(void);
</#if>
</#if>
</#foreach>

#endif

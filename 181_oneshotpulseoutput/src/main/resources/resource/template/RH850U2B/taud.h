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
/* Master channel ${MASTER} counts the delay from its start trigger, slave channel ${SLAVE} then outputs one pulse */
#define _${ConfigurationName}_MASTER_CHANNEL    (${MASTER}U)
#define _${ConfigurationName}_SLAVE_CHANNEL    (${SLAVE}U)
<#if n0 == "0">
/* INTTAUD${n0}Im is EIINT channel 10 + m/2 (even m below 8), 23 + (m - 8)/2 (even m from 8) or 320 + (m - 1)/2 (odd m), as
   054's interrupt data holds them; EICn of channels 0-31 stand in INTC1, of channels 32 and up in INTC2, in channel order */
#define _${ConfigurationName}_EIC(m)    (*((((m) % 2U) != 0U) ? (&INTC2.EIC32.UINT16 + (320U + ((m) / 2U) - 32U)) : \
                                        (&INTC1.EIC0.UINT16 + (((m) < 8U) ? (10U + ((m) / 2U)) : (23U + (((m) - 8U) / 2U))))))
<#elseif n0 == "1"/>
/* INTTAUD${n0}Im is EIINT channel 328 + m (INTC2), as the U2B TAUD classes compute them */
#define _${ConfigurationName}_EIC(m)    (*(&INTC2.EIC32.UINT16 + (328U + (m) - 32U)))
<#elseif n0 == "2"/>
/* INTTAUD${n0}Im is EIINT channel 344 + m (INTC2), as the U2B TAUD classes compute them */
#define _${ConfigurationName}_EIC(m)    (*(&INTC2.EIC32.UINT16 + (344U + (m) - 32U)))
</#if>
<#if SLAVEINT == "enable">
/* The pulse end interrupt of the slave channel ${SLAVE} is used */
#define _${ConfigurationName}_SLAVE_INT_USED    (1U)
</#if>
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
<#if TRIGGER == "hardware">
/* TAUD${n0}CMOR${n1}: CK${CKS}, MAS, start trigger: valid edge of the TIN input (STS = 001), one-count mode (MD4-MD1 = 0100) */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << 14) | 0x0800U | 0x0100U | 0x0008U)
<#else/>
/* TAUD${n0}CMOR${n1}: CK${CKS}, MAS, start trigger: software (STS = 000), one-count mode (MD4-MD1 = 0100) */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << 14) | 0x0800U | 0x0008U)
</#if>
<#if RESTART == "enable">
/* MD0 = 1: a start trigger while counting restarts the delay */
#define _${ConfigurationName}_MASTER_RESTART    (0x0001U)
<#else/>
/* MD0 = 0: start triggers while counting are ignored */
#define _${ConfigurationName}_MASTER_RESTART    (0x0000U)
</#if>
/* TAUD${n0}CMUR${n1}: valid edge of the input (TIS: 0 falling, 1 rising, 2 both edges) */
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
/* TAUD${n0}CDR${n1} (16 bits): delay count - 1 */
#define _${ConfigurationName}_MASTER${n1}_DELAY    (0x${CDR}U)
<#if SIGNAL == "TIN">
/* Start trigger input TAUD${n0}TTIN${n1}: pin TAUD${INPUT_N}I${INPUT_M} (${INPUT} input) */
#define _${ConfigurationName}_INPUT_UNIT    (${INPUT_N}U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${INPUT_M}U)
<#else/>
/* Start trigger input TAUD${n0}TTIN${n1}: ${SIGNAL} signal, channel ${TIMER_CH} of its group of four */
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* Noise filter DNFA${DNFA} of the start trigger input: ${NUMOS} samples at PCLK/2^${SCS} */
#define _${ConfigurationName}_DNF_CTL    ((uint8_t)(((${NUMOS}U - 2U) << 5) | ${SCS}U))
<#else/>
/* TAUD${n0}CMOR${n1}: CK${CKS}, start trigger: the master's INTTAUD${n0}I${MASTER} (STS = 100), pulse one-count mode (MD4-MD1 = 0100, MD0 = 1) */
#define _${ConfigurationName}_SLAVE_MODE    ((uint16_t)(${CKS}U << 14) | 0x0400U | 0x0008U | 0x0001U)
/* TAUD${n0}CDR${n1} (16 bits): pulse width count */
#define _${ConfigurationName}_SLAVE${n1}_WIDTH    (0x${CDR}U)
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Software_Trigger(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if INT == "enable">
void r_${ConfigurationName}_channel${n1}_interrupt(void);
</#if>
</#if>
</#foreach>

#endif

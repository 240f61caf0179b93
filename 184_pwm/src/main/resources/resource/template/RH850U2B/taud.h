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
/* TAUD${n0}CMORm: CK${CKS}; master: MAS, interval timer mode; slave: start trigger from the master (STS), one-count mode */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << 14) | 0x0800U | _TAUD_MODE_INTERVAL_TIMER)
#define _${ConfigurationName}_SLAVE_MODE     ((uint16_t)(${CKS}U << 14) | 0x0400U | 0x0008U | _TAUD_START_INT_ENABLE)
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
<#elseif n0 == "3"/>
/* INTTAUD${n0}Im is EIINT channel 379 + m (INTC2), as the U2B TAUD classes compute them */
#define _${ConfigurationName}_EIC(m)    (*(&INTC2.EIC32.UINT16 + (379U + (m) - 32U)))
</#if>
/* Master channel ${MASTER}: the period; slave channels: their duty, output on TAUD${n0}Om */
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
#define _${ConfigurationName}_MASTER${n1}_PERIOD    (0x${CDR}U)
<#else/>
#define _${ConfigurationName}_SLAVE${n1}_DUTY    (0x${CDR}U)
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
void r_${ConfigurationName}_channel${n1}_interrupt(void);
</#if>
</#foreach>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tauj.h"

/* TAUJ${n0} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUJ${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUJ${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUJbaud}U)
</#if>
/* TAUJ${n0}CMORm: CK${CKS}; master: MAS, interval timer mode; slave: start trigger from the master (STS), one-count mode */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << _TAUJ_CKS_SHIFT) | 0x0800U | _TAUJ_MODE_INTERVAL)
#define _${ConfigurationName}_SLAVE_MODE     ((uint16_t)(${CKS}U << _TAUJ_CKS_SHIFT) | 0x0400U | 0x0008U | _TAUJ_MODE_START_INT) /* MD4-MD1 0x0008U: one-count mode */
/* Master channel ${MASTER}: the period (32 bits); slave channels: their duty, output on TAUJ${n0}Om; INTTAUJ${n0}Im on its EIINT channel */
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
#define _${ConfigurationName}_MASTER${n1}_PERIOD    (0x${CDR}UL)
<#else/>
#define _${ConfigurationName}_SLAVE${n1}_DUTY    (0x${CDR}UL)
</#if>
#define _${ConfigurationName}_EIC${n1}    (INTC2.EIC${taujtagint}.UINT16)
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

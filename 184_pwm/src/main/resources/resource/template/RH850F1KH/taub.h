/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taub.h"

/* TAUB${n0} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUB${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
/* TAUB${n0}CMORm: CK${CKS}; master: MAS, interval timer mode; slave: start trigger from the master (STS), one-count mode */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | 0x0800U | _TAUB_MODE_INTERVAL)
#define _${ConfigurationName}_SLAVE_MODE     ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | 0x0400U | _TAUB_MODE_ONE_COUNT | _TAUB_MODE_START_INT)
<#if n0 == "1">
/* INTTAUB${n0}Im is EIINT channel 256 + m, as 049's interrupt data holds it; EICn of channels 32 and up stand in INTC2, in channel order */
#define _${ConfigurationName}_EIC(m)    (*(&INTC2.EIC32.UINT16 + (256U + (m) - 32U)))
<#else/>
/* INTTAUB${n0}Im is EIINT channel 142 + m, as 049's interrupt data holds it; EICn of channels 32 and up stand in INTC2, in channel order */
#define _${ConfigurationName}_EIC(m)    (*(&INTC2.EIC32.UINT16 + (142U + (m) - 32U)))
</#if>
/* Master channel ${MASTER}: the period; slave channels: their duty, output on TAUB${n0}Om */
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

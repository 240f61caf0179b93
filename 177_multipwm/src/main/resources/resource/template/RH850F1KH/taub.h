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
/* TAUB${n0}CMORm: CK${CKS}; master: MAS, interval timer mode; slave: started by the master (STS), one-count mode, MD0 */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | 0x0800U)
#define _${ConfigurationName}_SLAVE_MODE     ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | 0x0400U | _TAUB_MODE_ONE_COUNT | 0x0001U)
/* EICn of EIINT channels 0-31 stand in INTC1, of channels 32 and up in INTC2, in channel order */
#define _${ConfigurationName}_EIC(n)    (*(((n) < 32U) ? (&INTC1.EIC0.UINT16 + (n)) : (&INTC2.EIC32.UINT16 + ((n) - 32U))))
/* Master channel ${MASTER}: the period; slave channels: their duty, output on TAUB${n0}Om */
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
#define _${ConfigurationName}_MASTER${n1}_PERIOD    (0x${CDR}U)
<#else/>
#define _${ConfigurationName}_SLAVE${n1}_DUTY    (0x${CDR}U)
</#if>
/* INTTAUB${n0}I${n1}: EIINT channel ${INTNUM} */
#define _${ConfigurationName}_CHANNEL${n1}_INT    (${INTNUM}U)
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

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
/* Master channel ${MASTER} counts the carrier up and down, slave ${SLAVE} outputs the normal phase, slave ${SLAVE3} the reverse phase after the dead time */
#define _${ConfigurationName}_MASTER_CHANNEL    (${MASTER}U)
#define _${ConfigurationName}_SLAVE_CHANNEL    (${SLAVE}U)
#define _${ConfigurationName}_DEADTIME_CHANNEL    (${SLAVE3}U)
#define _${ConfigurationName}_CHANNELS    (_TAUB_CHANNEL_BIT(${MASTER}U) | _TAUB_CHANNEL_BIT(${SLAVE}U) | _TAUB_CHANNEL_BIT(${SLAVE3}U))
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
/* TAUB${n0}CMOR${n1}: CK${CKS}, MAS, software start, up/down count mode; INTTAUB${n0}I${n1} is EIINT channel ${INTNO} */
#define _${ConfigurationName}_MASTER_MODE    ((uint16_t)(${CKS}U << 14) | 0x0800U | 0x0002U)
/* TAUB${n0}CDR${n1} (16 bits): half carrier period count - 1 */
#define _${ConfigurationName}_MASTER${n1}_PERIOD    (0x${CDR}U)
#define _${ConfigurationName}_MASTER_EIC_CHANNEL    (${INTNO}U)
</#if>
<#if CH_TYPE == "slave">
<#if PHASE == "normal">
/* TAUB${n0}CMOR${n1}: CK${CKS}, started by the master, triangle PWM (normal phase); INTTAUB${n0}I${n1} is EIINT channel ${INTNO} */
#define _${ConfigurationName}_SLAVE_MODE    ((uint16_t)(${CKS}U << 14) | 0x0400U | 0x0002U)
/* TAUB${n0}CDR${n1} (16 bits): duty compare value */
#define _${ConfigurationName}_SLAVE${n1}_DUTY    (0x${CDR}U)
#define _${ConfigurationName}_SLAVE_EIC_CHANNEL    (${INTNO}U)
<#else/>
/* TAUB${n0}CMOR${n1}: CK${CKS}, started by the master, dead time output (reverse phase); INTTAUB${n0}I${n1} is EIINT channel ${INTNO} */
#define _${ConfigurationName}_DEADTIME_MODE    ((uint16_t)(${CKS}U << 14) | 0x0400U | 0x0008U)
/* TAUB${n0}CDR${n1} (16 bits): dead time count - 1 */
#define _${ConfigurationName}_SLAVE${n1}_DEADTIME    (0x${CDR}U)
#define _${ConfigurationName}_DEADTIME_EIC_CHANNEL    (${INTNO}U)
</#if>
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

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Master: TAU${n0} channel ${n1} counts the delay, slave: TAU${n0} channel ${TAU_SLAVE_CHANNEL} outputs the pulse on TO${n0}${TAU_SLAVE_CHANNEL} */
/* Channel bit of the master channel */
#define _${ConfigurationName}_MASTER_CHANNEL_BIT  (0x${TAU_CHANNEL_BIT}U)
/* Noise filter bit of TI${n0}${n1} (00: noise filter off) */
#define _${ConfigurationName}_NFEN_BIT            (0x${TAU_NFEN_BIT}U)
/* Master mode: clock select, start trigger, valid edge, one-count mode */
#define _${ConfigurationName}_MASTER_MODE_VALUE   (0x${TAU_CKS}U | 0x${TAU_STS}U | 0x${TAU_CIS}U | 0x0008U)
/* Slave mode: clock select, start trigger by the master's INTTM${n0}${n1}, one-count mode */
#define _${ConfigurationName}_SLAVE_MODE_VALUE    (0x${TAU_CKS}U | 0x0400U | 0x0008U)
/* Delay count value of the master channel */
#define _${ConfigurationName}_MASTER_DATA_VALUE   (0x${TAU_TDR_MASTER}U)
/* Pulse width count value of the slave channel */
#define _${ConfigurationName}_SLAVE_DATA_VALUE    (0x${TAU_TDR_SLAVE}U)
/* Initial output value and output level (0: active-high, 1: active-low) of TO${n0}${TAU_SLAVE_CHANNEL} */
#define _${ConfigurationName}_SLAVE_TO_VALUE      (${TAU_TO_SLAVE}U)
#define _${ConfigurationName}_SLAVE_TOL_VALUE     (${TAU_TOL_SLAVE}U)
<#if TAU_INT_ENABLE_MASTER == "true">
/* Interrupt INTTM${n0}${n1} (source ${TAU_INT_MASTER}): vector ${TAU_ENDI_VECT_MASTER} (vector + 19: ${TAU_ENDI_VECT_19_MASTER}) */
#define _${ConfigurationName}_MASTER_INT_PRIORITY (${TAU_PRIORITY_MASTER}U) /* 0x${TAU_PRIORITY_HEX_MASTER} */
</#if>
<#if TAU_INT_ENABLE_SLAVE == "true">
/* Interrupt INTTM${n0}${TAU_SLAVE_CHANNEL} (source ${TAU_INT_SLAVE}): vector ${TAU_ENDI_VECT_SLAVE} (vector + 19: ${TAU_ENDI_VECT_19_SLAVE}) */
#define _${ConfigurationName}_SLAVE_INT_PRIORITY  (${TAU_PRIORITY_SLAVE}U) /* 0x${TAU_PRIORITY_HEX_SLAVE} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Software_Trigger(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TAU_INT_ENABLE_MASTER == "true">
void r_${ConfigurationName}_channel${n1}_interrupt(void);
</#if>
<#if TAU_INT_ENABLE_SLAVE == "true">
void r_${ConfigurationName}_channel${TAU_SLAVE_CHANNEL}_interrupt(void);
</#if>

#endif

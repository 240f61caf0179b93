/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of the master TAU${n0} channel ${n1} */
#define ${TAU_CHANNEL_BIT}_${ConfigurationName}_MASTER_BIT   (1U << ${n1})
/* Operation clock select of the master and its slaves */
#define _${ConfigurationName}_CKS_VALUE       (0x${TAU_CKS}U)
/* Cycle: master data value (counts - 1) */
#define _${ConfigurationName}_CYCLE_VALUE     (0x${TAU_CYCLE_VALUE}U)
/* Interrupt INTTM${n0}${n1}: priority ${TAU_PRIORITY_MASTER} */
#define _${ConfigurationName}_MASTER_PRIORITY (${TAU_PRIORITY_MASTER}U)
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
/* Slave TAU${n0} channel ${n2}: duty value, initial level and output level of TO${n0}${n2} */
#define _${ConfigurationName}_DUTY${n2}_VALUE    (0x${TAU_DUTY_VALUE}U)
#define _${ConfigurationName}_TO${n2}_INIT       (${TAU_TO_INIT}U)
#define _${ConfigurationName}_TO${n2}_LEVEL      (${TAU_TOL}U)
/* Interrupt INTTM${n0}${n2}: priority ${TAU_PRIORITY_SLAVE} */
#define _${ConfigurationName}_SLAVE${n2}_PRIORITY (${TAU_PRIORITY_SLAVE}U)
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

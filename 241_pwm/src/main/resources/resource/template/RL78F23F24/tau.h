/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* PWM output: master TAU${n0} channel ${n1} (bit ${TAU_CHANNEL_BIT}) with ${TAU_SLAVE_NUM} slave channel(s) */
#define _${ConfigurationName}_MASTER_BIT      (1U << ${n1})
#ifndef ${TAU_TS}
#define ${TAU_TS}    (1U << ${n1})
#endif
#ifndef ${TAU_TT}
#define ${TAU_TT}     (1U << ${n1})
#endif
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
#define _${ConfigurationName}_PRS_MASK        (0x${TAU_PRS_MASK}U)
#define _${ConfigurationName}_PRS_VALUE       (0x${TAU_PRS}U)
/* Operation clock select (CKS${n0}n) of the master and its slaves */
#define _${ConfigurationName}_CKS_VALUE       (0x${TAU_CKS}U)
/* Cycle: master data value TDR${n0}${n1} (counts - 1) */
#define _${ConfigurationName}_CYCLE_VALUE     (0x${TAU_CYCLE_VALUE}U)
<#if TAU_MASTER_INT == "true">
/* INTTM${n0}${n1} (end of the cycle): vector ${TAU_INT_VECT} */
</#if>
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
/* Slave TAU${n0} channel ${n2} (bit ${TAU_SLAVE_BIT}): duty value TDR${n0}${n2}, initial value and output level of TO${n0}${n2} */
#define _${ConfigurationName}_DUTY${n2}_VALUE     (0x${TAU_DUTY_VALUE}U)
#define _${ConfigurationName}_SLAVE${n2}_BIT      (1U << ${n2})
#define _${ConfigurationName}_TO${n2}_INIT        (${TAU_TO_INIT}U)
#define _${ConfigurationName}_TO${n2}_LEVEL       (${TAU_TOL}U)
#ifndef ${TAU_SLAVE_TS}
#define ${TAU_SLAVE_TS}    (1U << ${n2})
#endif
#ifndef ${TAU_SLAVE_TT}
#define ${TAU_SLAVE_TT}     (1U << ${n2})
#endif
/* Output delay of TO${n0}${n2}: ${TAU_SLAVE_DELAY} */
<#if TAU_SLAVE_SLOW == "true">
/* Slow mode of the TO${n0}${n2} output pin: port slow mode select bit */
#define _${ConfigurationName}_SLOW${n2}_BIT       (${TAU_SLAVE_SLWMD})
</#if>
#ifndef ${TAU_SLAVE_TOE}
#define ${TAU_SLAVE_TOE}   (1U << ${n2})
#endif
<#if TAU_SLAVE_INT == "true">
/* INTTM${n0}${n2} (end of the duty): vector ${TAU_SLAVE_INT_VECT} */
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

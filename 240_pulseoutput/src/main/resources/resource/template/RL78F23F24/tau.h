/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* One-shot pulse output: master TAU${n0} channel ${n1} (bit 0x${TAU_CHANNEL}, macro ${TAU_CHANNEL_BIT}) */
#define _${ConfigurationName}_MASTER_BIT      (0x${TAU_CHANNEL}U)
#ifndef ${TAU_TS}
#define ${TAU_TS}    (1U << ${n1})
#endif
#ifndef ${TAU_TT}
#define ${TAU_TT}     (1U << ${n1})
#endif
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
#define _${ConfigurationName}_PRS_MASK        (0x${TAU_PRS_MASK}U)
#define _${ConfigurationName}_PRS_VALUE       (0x${TAU_PRS}U)
/* Operation clock select (CKS${n0}n) of the master and its slave */
#define _${ConfigurationName}_CKS_VALUE       (0x${TAU_CKS}U)
/* Valid edge of the trigger input (CIS${n0}${n1}) */
#define _${ConfigurationName}_CIS_VALUE       (0x${TAU_CIS}U)
/* Noise filter enable bit of TI${n0}${n1} (<#if n0 == "0">NFEN1<#else/>NFEN2</#if>)<#if TAU_INPUT == "Ti03">, trigger input TI${n0}3</#if> */
#define _${ConfigurationName}_NFEN_BIT        (0x${TAU_NFEN}U)
/* Delay: master data value TDR${n0}${n1} (counts - 2) */
#define _${ConfigurationName}_DELAY_VALUE     (0x${TAU_DELAY_VALUE}U)
<#if TAU_MASTER_INT == "true">
/* INTTM${n0}${n1} (end of the delay): vector ${TAU_INT_VECT} */
</#if>
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
/* Slave TAU${n0} channel ${n2} (macro ${TAU_SLAVE_BIT}): pulse width TDR${n0}${n2}, initial value and output level of TO${n0}${n2} */
#define _${ConfigurationName}_WIDTH_VALUE     (0x${TAU_PULSE_WIDTH}U)
#define _${ConfigurationName}_SLAVE_BIT       (1U << ${n2})
#define _${ConfigurationName}_TO_INIT         (${TAU_TO_INIT}U)
#define _${ConfigurationName}_TO_LEVEL        (${TAU_TOL}U)
#ifndef ${TAU_SLAVE_TS}
#define ${TAU_SLAVE_TS}    (1U << ${n2})
#endif
#ifndef ${TAU_SLAVE_TT}
#define ${TAU_SLAVE_TT}     (1U << ${n2})
#endif
#ifndef ${TAU_SLAVE_TOE}
#define ${TAU_SLAVE_TOE}   (1U << ${n2})
#endif
<#if TAU_SLAVE_INT == "true">
/* INTTM${n0}${n2} (end of the pulse): vector ${TAU_SLAVE_INT_VECT} */
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if TAU_TRIGGER == "Sft">
void R_${ConfigurationName}_Software_Trigger(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

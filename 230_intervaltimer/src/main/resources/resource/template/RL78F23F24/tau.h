/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1} (TS${n0}, TT${n0}); higher 8-bit channel bit */
#define _${ConfigurationName}_CHANNEL_BIT       (0x${TAU_CHANNEL}U)
#define _${ConfigurationName}_CHANNEL_BIT_H     (0x${TAU_CHANNEL_H8}U)
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
#define _${ConfigurationName}_PRS_MASK          (0x${TAU_PRS_MASK}U)
#define _${ConfigurationName}_PRS_VALUE         (0x${TAU_PRS}U)
/* Mode (TMR${n0}${n1}): clock select, bit 11 (SPLIT/MASTER), interval timer mode, INTTM at start */
#define _${ConfigurationName}_MODE_VALUE        (0x${TAU_CKS}U | 0x${TAU_BIT11}U | 0x${TAU_MD0}U)
<#if TAU_MODE == "8BIT">
/* Interval (TDR${n0}${n1}H, TDR${n0}${n1}L) */
#define _${ConfigurationName}_DATA_VALUE_H      (0x${TAU_TDR}U)
#define _${ConfigurationName}_DATA_VALUE_L      (0x${TAU_TDR_L8}U)
<#else/>
/* Interval (TDR${n0}${n1}) */
#define _${ConfigurationName}_DATA_VALUE        (0x${TAU_TDR}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if TAU_MODE == "8BIT">
void R_${ConfigurationName}_Higher8bits_Start(void);
void R_${ConfigurationName}_Higher8bits_Stop(void);
void R_${ConfigurationName}_Lower8bits_Start(void);
void R_${ConfigurationName}_Lower8bits_Stop(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1}; higher 8-bit channel bit */
#define _${ConfigurationName}_CHANNEL_BIT       (0x${TAU_CHANNEL}U)
#define _${ConfigurationName}_CHANNEL_BIT_H     (0x${TAU_CHANNEL_H8}U)
/* Timer mode: clock select, bit 11 (SPLIT/MASTER), interval timer mode, INTTM${n0}${n1} when counting starts (MD0) */
#define _${ConfigurationName}_MODE_VALUE        (0x${TAU_CKS}U | 0x${TAU_BIT11}U | 0x${TAU_MD0}U)
<#if TAU_MODE == "8BIT">
/* Interval: higher and lower 8 bits of the data register */
#define _${ConfigurationName}_DATA_VALUE_H      (0x${TAU_TDR}U)
#define _${ConfigurationName}_DATA_VALUE_L      (0x${TAU_TDR_L8}U)
<#else/>
/* Interval: data register */
#define _${ConfigurationName}_DATA_VALUE        (0x${TAU_TDR}U)
</#if>
<#if TAU_INT == "enable">
/* Interrupt INTTM${n0}${n1}: vector ${TAU_ENDI_VECT} (vector + 19: ${TAU_ENDI_VECT_19}) */
#define _${ConfigurationName}_INT_PRIORITY      (${TAU_PRIORITY}U) /* 0x${TAU_PRIORITY_HEX} */
</#if>
<#if TAU_MODE == "8BIT" && TAU_INTH == "enable">
/* Interrupt INTTM${n0}${n1}H: vector ${TAU_MODE8_ENDI_VECT} (vector + 19: ${TAU_MODE8_ENDI_VECT_19}) */
#define _${ConfigurationName}_INT_PRIORITY_H    (${TAU_PRIORITY_H}U) /* 0x${TAU_PRIORITY_H_HEX} */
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

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* TAU${n0} channel ${n1} measures the ${TAU_MEASURE} of the ${TAU_INPUT} input */
/* Channel bit of TAU${n0} channel ${n1} in the channel start, stop and enable registers */
#define _${ConfigurationName}_CHANNEL_BIT     (0x${TAU_CHANNEL}U)
/* Noise filter bit of TI${n0}${n1} (00: noise filter off) */
#define _${ConfigurationName}_NFEN_BIT        (0x${TAU_NFEN}U)
<#if TAU_MASTER>
/* Bit 11 (MASTER): the channel operates on its own */
#define _${ConfigurationName}_BIT11           (0x${TAU_MASTER}U)
</#if>
<#if TAU_SPLIT>
/* Bit 11 (SPLIT): 16-bit timer */
#define _${ConfigurationName}_BIT11           (0x${TAU_SPLIT}U)
</#if>
/* Mode register: operation clock bits 0x${TAU_CKS}, bit 11, start/capture trigger and mode bits 0x${TAU_MODE},
   valid edge bits 0x${TAU_CIS} */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | _${ConfigurationName}_BIT11 | 0x${TAU_MODE}U | 0x${TAU_CIS}U)
<#if TAU_INTERRUPT == "true">
/* Interrupt INTTM${n0}${n1}: vector ${TAU_ENDI_VECT} (vector + 19: ${TAU_ENDI_VECT_19}) */
#define _${ConfigurationName}_INT_PRIORITY    (${TAU_PRIORITY}U) /* 0x${TAU_PRIORITY_HEX} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TAU_INTERRUPT == "true">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

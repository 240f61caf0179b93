/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1} */
#define _${ConfigurationName}_CHANNEL_BIT     (0x${TAU_CHANNEL_BIT}U)
/* Noise filter bit of TI${n0}${n1} (00: noise filter off) */
#define _${ConfigurationName}_NFEN_BIT        (0x${TAU_NFEN_BIT}U)
/* Timer mode: clock select, bit 11, start trigger TI${n0}${n1} valid edge, valid edge, one-count mode */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | 0x${TAU_BIT11}U | 0x0100U | 0x${TAU_CIS}U | 0x0008U)
/* Delay count value */
#define _${ConfigurationName}_DATA_VALUE      (0x${TAU_TDR_VALUE}U)
/* Interrupt INTTM${n0}${n1}: vector ${TAU_ENDI_VECT} (vector + 19: ${TAU_ENDI_VECT_19}) */
#define _${ConfigurationName}_INT_PRIORITY    (${TAU_PRIORITY}U) /* 0x${TAU_PRIORITY_HEX} */

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if TAU_SOFTWARE_TRIGGER == "true">
void R_${ConfigurationName}_Software_Trigger(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* Channel bit of ${ConfigurationName} in the channel start, stop and enable registers */
#define _${ConfigurationName}_CHANNEL_BIT    (0x${TAU_CHANNEL}U)
/* Mode register: event counter mode (MD = 011B) counting the valid edge of the TI pin (CCS = 1),
   operation clock bits 0x${TAU_CKS}, valid edge bits 0x${TAU_CIS}<#if TAU_SPLIT>, 8-bit mode (SPLIT) 0x${TAU_SPLIT}</#if> */
#define _${ConfigurationName}_MODE_VALUE     (0x1006U | 0x${TAU_CKS}U | 0x${TAU_CIS}U<#if TAU_SPLIT> | 0x${TAU_SPLIT}U</#if>)
/* Data register: count value - 1 */
#define _${ConfigurationName}_COUNT_VALUE    (0x${TAU_TDR}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TAU_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

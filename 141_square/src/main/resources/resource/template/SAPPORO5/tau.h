/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1} */
#define _${ConfigurationName}_CHANNEL_BIT     (1U << ${n1})
/* Timer mode: operation clock select, interval timer mode, INTTM${n0}${n1} when counting starts (MD0) */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | 0x${TAU_MD0}U)
<#if TAU_SPLIT>
/* Channel ${n1} operates as a lower 8-bit timer */
#define _${ConfigurationName}_SPLIT_VALUE     (0x${TAU_SPLIT}U)
</#if>
/* Square width: count value of the data register */
#define _${ConfigurationName}_DATA_VALUE      (0x${TAU_TDR_VALUE}U)
/* Output level of TO${n0}${n1} */
#define _${ConfigurationName}_OUTPUT_LEVEL    (${TAU_TO_LEVEL}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

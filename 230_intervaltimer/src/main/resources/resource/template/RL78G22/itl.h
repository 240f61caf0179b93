/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_itl_common.h"

/* Channels used (${ITL_MODE}): ${ITL_CHANNEL} */
/* Operation clock fITL0 select (ITLCSEL0) */
#define _${ConfigurationName}_CLOCK_SELECT      (0x${ITL_CLOCK0}U)
/* Clock divider of ITL${n0} (ITLFDIV), interrupt flag and mask bits (ITLS0, ITLMKF0): values in r_cg_itl.h */
#define _${ConfigurationName}_DIVIDE            (${ITL_DIVIDE})
#define _${ConfigurationName}_INT_FLAG          (${ITL_INT_FLAG})
#define _${ConfigurationName}_INT_MASK          (${ITL_INT_MASK})
/* Compare value */
#define _${ConfigurationName}_COMPARE_VALUE     (0x${ITL_INTERVAL_VALUE}U)
<#if ITL_MODE == "32BIT">
#define _${ConfigurationName}_COMPARE_VALUE_LOW (0x${ITL_INTERVAL_VALUE_LOW}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if ITL_INT == "enable">
void R_${ConfigurationName}_Callback_Shared_Interrupt(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

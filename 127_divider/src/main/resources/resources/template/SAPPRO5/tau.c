/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* TAU${n0} channel ${n1} (bit 0x${TAU_CHANNEL_BIT}): mode _${ConfigurationName}_MODE_VALUE, data 0x${TAU_TDR_VALUE} */
    /* noise filter bit 0x${TAU_NFEN_BIT}, TO${n0}${n1} starts at ${TAU_TO_LEVEL} */
<#if TAU_INT_ENABLE == "true">
    /* INTTM${n0}${n1} enabled, priority ${TAU_PRIORITY} */
</#if>
<#if TAU_INT_ENABLE == "false">
    /* INTTM${n0}${n1} disabled */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
}

void R_${ConfigurationName}_Stop(void)
{
}

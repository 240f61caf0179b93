/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* TAU${n0} channel ${n1} (bit 0x${TAU_CHANNEL}): mode register _${ConfigurationName}_MODE_VALUE, input ${TAU_INPUT} */
    /* noise filter bit 0x${TAU_NFEN} */
<#if TAU_INTERRUPT == "true">
    /* capture interrupt INTTM${n0}${n1} enabled, priority ${TAU_PRIORITY} */
</#if>
<#if TAU_INTERRUPT == "false">
    /* capture interrupt INTTM${n0}${n1} disabled */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start the channel of bit 0x${TAU_CHANNEL} */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop the channel of bit 0x${TAU_CHANNEL} */
}

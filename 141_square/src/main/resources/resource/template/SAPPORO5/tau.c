/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* TAU${n0} channel ${n1}: mode _${ConfigurationName}_MODE_VALUE, data 0x${TAU_TDR_VALUE}, TO${n0}${n1} output enabled at level ${TAU_TO_LEVEL} */
<#if TAU_INT_ENABLE == "true">
    /* INTTM${n0}${n1} enabled at the end of each square width */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start TAU${n0} channel ${n1} (bit _${ConfigurationName}_CHANNEL_BIT); TO${n0}${n1} toggles at each count end */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop TAU${n0} channel ${n1} (bit _${ConfigurationName}_CHANNEL_BIT) */
}

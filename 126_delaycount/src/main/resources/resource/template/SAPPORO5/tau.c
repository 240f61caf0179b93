/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* TAU${n0} channel ${n1} (bit 0x${TAU_CHANNEL_BIT}): mode _${ConfigurationName}_MODE_VALUE, data 0x${TAU_TDR_VALUE} */
    /* noise filter bit 0x${TAU_NFEN_BIT}, INTTM${n0}${n1} priority ${TAU_PRIORITY} */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
}

void R_${ConfigurationName}_Stop(void)
{
}
<#if TAU_SOFTWARE_TRIGGER == "true">

void R_${ConfigurationName}_Software_Trigger(void)
{
}
</#if>

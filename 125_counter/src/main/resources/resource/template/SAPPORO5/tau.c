/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* channel bit 0x${TAU_CHANNEL}: mode register _${ConfigurationName}_MODE_VALUE, data register 0x${TAU_TDR} */
<#if TAU_MASTER>
    /* MASTER bit 0x${TAU_MASTER}: the channel operates on its own */
</#if>
<#if TAU_NFEN>
    /* noise filter of the TI pin input on: filter enable bit 0x${TAU_NFEN} */
</#if>
<#if TAU_INTERRUPT>
    /* count completion interrupt: vector ${TAU_ENDI_VECT} (table entry ${TAU_ENDI_VECT_19}), priority level ${TAU_PRIORITY} (0x${TAU_HEX_PRIORITY}) */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start the channels of bit 0x${TAU_CHANNEL} */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop the channels of bit 0x${TAU_CHANNEL} */
}

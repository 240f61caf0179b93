/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Sets the fast interrupt and the priorities of the group interrupts.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_smc_interrupt.h"

void R_Interrupt_Create(void)
{
<#if HAS_FAST_INTERRUPT>
    /* Fast interrupt: FIR.FIEN = 1, FIR.FVCT = vector 0x${BSP_FAST_INTERRUPT_NUM_HEX} */
    ICU.FIR.WORD = 0x8000U | 0x${BSP_FAST_INTERRUPT_NUM_HEX}U;
</#if>
<#foreach var_group in getSubTag()>
<#if name>
    /* Group ${name}: level ${priority} */
    IPR(ICU, GROUP${name}) = 0x${priorityhex}U;
</#if>
</#foreach>
}

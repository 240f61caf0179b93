/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop the delay timer and set its compare value */
    ECM.DTMCTL = _ECM_DELAY_TIMER_STOP;
    ECM.DTMCMP = _${ConfigurationName}_DELAY_TIMER_COMPARE_VALUE;
<#if ECM_INTECMMI == "Enable">
    /* ECM maskable interrupt INTECMMI0 (EIINT channel 31 of PE0) */
    INTC1.EIC31.UINT16 &= (uint16_t)~(_ECM_INT_REQUEST | _ECM_INT_MASK);
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
<#if WDT_START_MODE == "REGISTER">
    /* Timeout period, clock division and window positions */
    WDT.WDTCR.WORD = _${ConfigurationName}_WDTCR_VALUE;
    /* Underflow and refresh error: reset, non-maskable interrupt or interrupt request (WDTRCR) */
    WDT.WDTRCR.BYTE = ${WDT_RESET_INTERRUPT};
</#if>
<#if WDT_RESET_INTERRUPT == "_00_WDT_NMI_INTERRUPT">
    /* Enable the WDT underflow/refresh error non-maskable interrupt */
    ICU.NMIER.BIT.WDTEN = 1U;
</#if>
<#if WDT_RESET_INTERRUPT == "_00_WDT_INTERRUPT_REQUEST">
    /* Underflow/refresh error interrupt WUNI: priority and enable */
    IR(WDT, WUNI) = 0U;
    IPR(WDT, WUNI) = ${INT_PRIORITY};
    IEN(WDT, WUNI) = 1U;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    /* Refresh the counter: write 00h, then FFh to WDTRR */
    WDT.WDTRR = 0x00U;
    WDT.WDTRR = 0xFFU;
}

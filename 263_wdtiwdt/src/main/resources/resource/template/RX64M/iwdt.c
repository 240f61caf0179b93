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
<#if IWDT_START_MODE == "REGISTER">
    /* Timeout period, clock division and window positions */
    IWDT.IWDTCR.WORD = _${ConfigurationName}_IWDTCR_VALUE;
    /* Underflow and refresh error: reset, non-maskable interrupt or interrupt request (IWDTRCR) */
    IWDT.IWDTRCR.BYTE = ${IWDT_RESET_INTERRUPT};
<#if IWDT_COUNT_STOP>
    /* Count stop in the low power consumption modes (IWDTCSTPR) */
    IWDT.IWDTCSTPR.BYTE = ${IWDT_COUNT_STOP};
</#if>
</#if>
<#if IWDT_RESET_INTERRUPT == "_00_IWDT_NMI_INTERRUPT">
    /* Enable the IWDT underflow/refresh error non-maskable interrupt */
    ICU.NMIER.BIT.IWDTEN = 1U;
</#if>
<#if IWDT_RESET_INTERRUPT == "_00_IWDT_INTERRUPT_REQUEST">
    /* Underflow/refresh error interrupt IWUNI: priority and enable */
    IR(IWDT, IWUNI) = 0U;
    IPR(IWDT, IWUNI) = ${INT_PRIORITY};
    IEN(IWDT, IWUNI) = 1U;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    /* Refresh the counter: write 00h, then FFh to IWDTRR */
    IWDT.IWDTRR = 0x00U;
    IWDT.IWDTRR = 0xFFU;
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if WDT_REGISTER_START>
    /* register start mode: the WDT counts from the first refresh with these settings */
    R_WDT->WDTCR = _${ConfigurationName}_WDTCR_VALUE;
    R_WDT->WDTRCR = _${ConfigurationName}_WDTRCR_VALUE;
    R_WDT->WDTCSTPR = _${ConfigurationName}_WDTCSTPR_VALUE;
<#else/>
    /* auto start mode: the WDT takes its settings from the option byte OFS0 after a reset */
</#if>
<#if WDT_NMI>
    /* underflow and refresh error raise the non-maskable interrupt */
    R_ICU->NMIER_b.WDTEN = 1U;
</#if>
<#if WDT_INTERRUPT>
    /* underflow and refresh error raise the interrupt WDT_NMIUNDF, priority _${ConfigurationName}_PRIORITY */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    R_WDT->WDTRR = 0x00U;
    R_WDT->WDTRR = 0xFFU;
}

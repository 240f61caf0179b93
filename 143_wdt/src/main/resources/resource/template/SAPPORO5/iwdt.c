/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* the IWDT takes its settings from the option byte OFS0 after a reset */
<#if IWDT_NMI>
    /* underflow and refresh error raise the non-maskable interrupt */
    R_ICU->NMIER_b.IWDTEN = 1U;
</#if>
<#if IWDT_INTERRUPT>
    /* underflow and refresh error raise the interrupt IWDT_NMIUNDF, priority _${ConfigurationName}_PRIORITY */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    R_IWDT->IWDTRR = 0x00U;
    R_IWDT->IWDTRR = 0xFFU;
}

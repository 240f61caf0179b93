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
    /* Release the module stop state */
    SYSTEM.PRCR.WORD = 0xA502U;
    MSTP(LPT) = 0U;
    SYSTEM.PRCR.WORD = 0xA500U;

    /* Stop the count and disable the counter */
    LPT.LPTCR2.BIT.LPCNTSTP = 1U;
    LPT.LPTCR3.BIT.LPCNTEN = 0U;

    /* Clock source, count clock division and compare match 0 (LPTCR1) */
    LPT.LPTCR1.BYTE = ${LPT_CLOCK_SOURCE} | ${}<#if COUNTER_DIVISION == "2">_01_LPT_CLOCK_DIV2<#elseif COUNTER_DIVISION == "4"/>_02_LPT_CLOCK_DIV4<#elseif COUNTER_DIVISION == "8"/>_03_LPT_CLOCK_DIV8<#elseif COUNTER_DIVISION == "16"/>_04_LPT_CLOCK_DIV16<#elseif COUNTER_DIVISION == "32"/>_05_LPT_CLOCK_DIV32<#else/>_00_LPT_CLOCK_DIV1</#if> | _20_LPT_COMPARE0_ENABLE;

    /* Period and compare match 0 value */
    LPT.LPTPRD.WORD = _${LPTPRD}_LPT_LPTPRD_VALUE;
    LPT.LPCMR0.WORD = _${LPCMR0}_LPT_LPCMR0_VALUE;

    /* Compare match 0 cancels software standby */
    LPT.LPWUCR.WORD = _8000_LPT_WAKEUP_ENABLE;

    /* Enable the counter */
    LPT.LPTCR3.BIT.LPCNTEN = 1U;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Reset the counter and start the count */
    LPT.LPTCR3.BIT.LPCNTRST = 1U;
    LPT.LPTCR2.BIT.LPCNTSTP = 0U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Stop the count */
    LPT.LPTCR2.BIT.LPCNTSTP = 1U;
}

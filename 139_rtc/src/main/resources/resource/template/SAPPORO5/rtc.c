/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* operation clock: _${ConfigurationName}_CLOCK_VALUE; counter stopped */
    /* RTCC0 = _${ConfigurationName}_RTCC0_VALUE, RTCC1 = _${ConfigurationName}_RTCC1_VALUE */
<#if RTC_INIT_VALUE>
    /* SEC, MIN, HOUR, WEEK, DAY, MONTH, YEAR = the initial counter values */
</#if>
<#if RTC_ALARM_INIT>
    /* ALARMWM, ALARMWH, ALARMWW = the initial alarm values */
</#if>
<#if RTC_INTERRUPT>
    /* interrupt number _${ConfigurationName}_INTERRUPT_NUMBER at priority _${ConfigurationName}_PRIORITY */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    volatile uint32_t w_count;

    /* RTCC0 |= _80_RTC_COUNTER_START */
    for (w_count = 0UL; w_count < _${ConfigurationName}_WAIT_COUNT; w_count++)
    {
        /* wait for 3 RTC clock cycles until the counter runs */
    }
}

void R_${ConfigurationName}_Stop(void)
{
    /* RTCC0 &= ~_80_RTC_COUNTER_START */
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

static void r_${ConfigurationName}_wait(void)
{
    volatile uint16_t w_count;

    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_COUNT; w_count++)
    {
        /* wait for 2 RTC clock cycles */
    }
}

void R_${ConfigurationName}_Create(void)
{
    R_RTC_Set_PowerOn();
    RTCE = 0U;      /* stop the counter */
    RTCMK = 1U;     /* disable INTRTC interrupt */
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
    RTCCL = _${ConfigurationName}_RTCCL_VALUE;
    RTCC0 = _${ConfigurationName}_RTCC0_VALUE;
    RTCC1 = _${ConfigurationName}_RTCC1_VALUE;
<#if RTC_INIT_VALUE>
    SEC = _${ConfigurationName}_SEC_VALUE;
    MIN = _${ConfigurationName}_MIN_VALUE;
    HOUR = _${ConfigurationName}_HOUR_VALUE;
    WEEK = _${ConfigurationName}_WEEK_VALUE;
    DAY = _${ConfigurationName}_DAY_VALUE;
    MONTH = _${ConfigurationName}_MONTH_VALUE;
    YEAR = _${ConfigurationName}_YEAR_VALUE;
</#if>
<#if RTC_ALARM_INIT>
    ALARMWM = _${ConfigurationName}_ALARMWM_VALUE;
    ALARMWH = _${ConfigurationName}_ALARMWH_VALUE;
    ALARMWW = _${ConfigurationName}_ALARMWW_VALUE;
</#if>
<#if RTC_INTERRUPT>
    /* Set INTRTC priority (${RTC_PRIORITY_LEVEL}) */
    RTCPR1 = ${RTC_PR1}U;
    RTCPR0 = ${RTC_PR0}U;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
<#if RTC_INTERRUPT>
    RTCMK = 0U;     /* enable INTRTC interrupt */
</#if>
    RTCE = 1U;      /* start the counter */
    r_${ConfigurationName}_wait();
}

void R_${ConfigurationName}_Stop(void)
{
    RTCE = 0U;      /* stop the counter */
    RTCMK = 1U;     /* disable INTRTC interrupt */
    RTCIF = 0U;     /* clear INTRTC interrupt flag */
    r_${ConfigurationName}_wait();
}

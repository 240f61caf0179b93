/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop RTC${n0} and mask its interrupts */
    RTC${n0}.CTL0 = _RTC_OPERATION_DISABLE;
    while (0U != (RTC${n0}.CTL0 & _RTC_OPERATION_STATUS))
    {
        /* Wait until the counter stops */
    }
    INTC2.EIC${RTC_INT_1S_NUM}.UINT16 = (INTC2.EIC${RTC_INT_1S_NUM}.UINT16 | _RTC_INT_MASK) & (uint16_t)~_RTC_INT_REQUEST;
    INTC2.EIC${RTC_INT_AL_NUM}.UINT16 = (INTC2.EIC${RTC_INT_AL_NUM}.UINT16 | _RTC_INT_MASK) & (uint16_t)~_RTC_INT_REQUEST;
    INTC2.EIC${RTC_INT_R_NUM}.UINT16 = (INTC2.EIC${RTC_INT_R_NUM}.UINT16 | _RTC_INT_MASK) & (uint16_t)~_RTC_INT_REQUEST;
    RTC${n0}.CTL0 = _${ConfigurationName}_HOUR_MODE | _${ConfigurationName}_CLOCK_MODE;
<#if RTC_MODE == "frequency">
    RTC${n0}.SCMP = _${ConfigurationName}_SUBCOUNT_COMPARE;
</#if>
<#if RTC_ERROR == "enable">
    RTC${n0}.SUBU = _${ConfigurationName}_CORRECTION_TIMING | _${ConfigurationName}_CORRECTION_DIRECTION | _${ConfigurationName}_CORRECTION_VALUE;
</#if>
    RTC${n0}.CTL1 = _${ConfigurationName}_1HZ_OUTPUT | _${ConfigurationName}_ALARM_INT | _${ConfigurationName}_1SEC_INT | _${ConfigurationName}_INTERVAL;
<#if RTC_ALARM == "enable">
    RTC${n0}.ALM = _${ConfigurationName}_ALARM_MINUTE;
    RTC${n0}.ALH = _${ConfigurationName}_ALARM_HOUR;
    RTC${n0}.ALW = _${ConfigurationName}_ALARM_WEEK;
</#if>
<#if RTC_INIT == "enable">
    /* The counters are written directly while the clock is stopped */
    RTC${n0}.SEC = _${ConfigurationName}_SECOND;
    RTC${n0}.MIN = _${ConfigurationName}_MINUTE;
    RTC${n0}.HOUR = _${ConfigurationName}_HOUR;
    RTC${n0}.WEEK = _${ConfigurationName}_WEEK;
    RTC${n0}.DAY = _${ConfigurationName}_DAY;
    RTC${n0}.MONTH = _${ConfigurationName}_MONTH;
    RTC${n0}.YEAR = _${ConfigurationName}_YEAR;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if RTC_INT_1S == "enable">
    /* Clear and unmask INTRTC${n0}1S */
    INTC2.EIC${RTC_INT_1S_NUM}.UINT16 &= (uint16_t)~(_RTC_INT_REQUEST | _RTC_INT_MASK);
</#if>
<#if RTC_INT_AL == "enable">
    /* Clear and unmask INTRTC${n0}AL */
    INTC2.EIC${RTC_INT_AL_NUM}.UINT16 &= (uint16_t)~(_RTC_INT_REQUEST | _RTC_INT_MASK);
</#if>
<#if RTC_INT_R == "enable">
    /* Clear and unmask INTRTC${n0}R */
    INTC2.EIC${RTC_INT_R_NUM}.UINT16 &= (uint16_t)~(_RTC_INT_REQUEST | _RTC_INT_MASK);
</#if>
    RTC${n0}.CTL0 |= _RTC_OPERATION_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    RTC${n0}.CTL0 &= (uint8_t)~_RTC_OPERATION_ENABLE;
    INTC2.EIC${RTC_INT_1S_NUM}.UINT16 = (INTC2.EIC${RTC_INT_1S_NUM}.UINT16 | _RTC_INT_MASK) & (uint16_t)~_RTC_INT_REQUEST;
    INTC2.EIC${RTC_INT_AL_NUM}.UINT16 = (INTC2.EIC${RTC_INT_AL_NUM}.UINT16 | _RTC_INT_MASK) & (uint16_t)~_RTC_INT_REQUEST;
    INTC2.EIC${RTC_INT_R_NUM}.UINT16 = (INTC2.EIC${RTC_INT_R_NUM}.UINT16 | _RTC_INT_MASK) & (uint16_t)~_RTC_INT_REQUEST;
}

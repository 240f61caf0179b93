/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_rtc.h"

/* RTC${n0} control register 0 (RTC${n0}CTL0): ${RTC_HOURSYS}-hour format */
<#if RTC_HOURSYS == "12">
#define _${ConfigurationName}_HOUR_MODE    (_RTC_12HOUR_MODE)
<#else/>
#define _${ConfigurationName}_HOUR_MODE    (_RTC_24HOUR_MODE)
</#if>
<#if RTC_MODE == "32768">
#define _${ConfigurationName}_CLOCK_MODE    (_RTC_32768_MODE)
<#else/>
#define _${ConfigurationName}_CLOCK_MODE    (_RTC_FREQUENCY_MODE)
</#if>
/* Sub-counter compare value (RTC${n0}SCMP): operation clock RTCATCKI - 1 */
#define _${ConfigurationName}_SUBCOUNT_COMPARE    (0x${RTC_SCMP}UL)
<#if RTC_ERROR == "enable">
/* Clock error correction (RTC${n0}SUBU): DEV, F6 and the correction value F5-F0 (x 2 clock cycles) */
<#if RTC_DEV == "1">
#define _${ConfigurationName}_CORRECTION_TIMING    (_RTC_CORRECTION_EVERY_60S)
<#else/>
#define _${ConfigurationName}_CORRECTION_TIMING    (_RTC_CORRECTION_EVERY_20S)
</#if>
<#if RTC_F6 == "1">
#define _${ConfigurationName}_CORRECTION_DIRECTION    (_RTC_CORRECTION_DECREASE)
<#else/>
#define _${ConfigurationName}_CORRECTION_DIRECTION    (_RTC_CORRECTION_INCREASE)
</#if>
#define _${ConfigurationName}_CORRECTION_VALUE    (0x${RTC_SUBU}U)
</#if>
/* RTC${n0} control register 1 (RTC${n0}CTL1) */
<#if RTC_1HZ == "enable">
#define _${ConfigurationName}_1HZ_OUTPUT    (_RTC_1HZ_OUTPUT_ENABLE)
<#else/>
#define _${ConfigurationName}_1HZ_OUTPUT    (_RTC_1HZ_OUTPUT_DISABLE)
</#if>
<#if RTC_INT_AL == "enable">
#define _${ConfigurationName}_ALARM_INT    (_RTC_ALARM_INT_ENABLE)
<#else/>
#define _${ConfigurationName}_ALARM_INT    (_RTC_ALARM_INT_DISABLE)
</#if>
<#if RTC_INT_1S == "enable">
#define _${ConfigurationName}_1SEC_INT    (_RTC_1SEC_INT_ENABLE)
<#else/>
#define _${ConfigurationName}_1SEC_INT    (_RTC_1SEC_INT_DISABLE)
</#if>
/* Fixed interval of INTRTC${n0}R (CT[2:0]; 0: none) */
#define _${ConfigurationName}_INTERVAL    (${RTC_CT}U)
<#if RTC_INIT == "enable">
/* Initial value of the counters (BCD) */
#define _${ConfigurationName}_YEAR    (0x${RTC_YEAR}U)
#define _${ConfigurationName}_MONTH    (0x${RTC_MONTH}U)
#define _${ConfigurationName}_DAY    (0x${RTC_DAY}U)
/* Day of week: 0 (Sunday) to 6 (Saturday), from 1 (Monday) to 7 (Sunday) */
#define _${ConfigurationName}_WEEK    (${RTC_WEEK}U % 7U)
#define _${ConfigurationName}_HOUR    (0x${RTC_HOUR}U)
#define _${ConfigurationName}_MINUTE    (0x${RTC_MINUTE}U)
#define _${ConfigurationName}_SECOND    (0x${RTC_SECOND}U)
</#if>
<#if RTC_ALARM == "enable">
/* Alarm (BCD; day of week bit 0: Sunday to bit 6: Saturday) */
#define _${ConfigurationName}_ALARM_HOUR    (0x${RTC_ALARM_HOUR}U)
#define _${ConfigurationName}_ALARM_MINUTE    (0x${RTC_ALARM_MINUTE}U)
#define _${ConfigurationName}_ALARM_WEEK    ((${RTC_ALW_SUN}U << 0U) | (${RTC_ALW_MON}U << 1U) | (${RTC_ALW_TUE}U << 2U) | (${RTC_ALW_WED}U << 3U) | (${RTC_ALW_THU}U << 4U) | (${RTC_ALW_FRI}U << 5U) | (${RTC_ALW_SAT}U << 6U))
</#if>
/* EIINT channels of INTRTC${n0}1S, INTRTC${n0}AL and INTRTC${n0}R */
#define _${ConfigurationName}_1SEC_INT_CHANNEL    (${RTC_INT_1S_NUM}U)
#define _${ConfigurationName}_ALARM_INT_CHANNEL    (${RTC_INT_AL_NUM}U)
#define _${ConfigurationName}_PERIODIC_INT_CHANNEL    (${RTC_INT_R_NUM}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if RTC_INT_1S == "enable">
void r_${ConfigurationName}_interrupt_second(void);
</#if>
<#if RTC_INT_AL == "enable">
void r_${ConfigurationName}_interrupt_alarm(void);
</#if>
<#if RTC_INT_R == "enable">
void r_${ConfigurationName}_interrupt_periodic(void);
</#if>

#endif

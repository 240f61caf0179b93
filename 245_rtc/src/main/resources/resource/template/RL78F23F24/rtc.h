/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_rtc_common.h"

/* RTCCL: RTC operation clock (fSUB, or fMX/fIH divided) */
#define _${ConfigurationName}_RTCCL_VALUE     (${RTC_CLOCK} | ${RTC_CLOCK_DIV})
/* RTCC0: hour system, 1 Hz output (RCLOE1) and constant-period interrupt (CT2-CT0) */
#define _${ConfigurationName}_RTCC0_VALUE     (${RTC_HOUR_SYSTEM} | ${RTC_1HZ_OUTPUT} | ${RTC_PERIOD})
/* RTCC1: alarm detection (WALE) and alarm interrupt (WALIE) */
#define _${ConfigurationName}_RTCC1_VALUE     (${RTC_ALARM} | ${RTC_ALARM_INT})
/* Wait of 2 RTC clock cycles, in loops at fCLK */
#define _${ConfigurationName}_WAIT_COUNT      (${RTC_WAIT_COUNT}U)
<#if RTC_INIT_VALUE>
/* Initial counter values (BCD) */
#define _${ConfigurationName}_SEC_VALUE       (0x${RTC_COUNT_SECOND}U)
#define _${ConfigurationName}_MIN_VALUE       (0x${RTC_COUNT_MINUTE}U)
#define _${ConfigurationName}_HOUR_VALUE      (0x${RTC_COUNT_HOUR}U)
#define _${ConfigurationName}_WEEK_VALUE      (0x${RTC_COUNT_WEEK}U)
#define _${ConfigurationName}_DAY_VALUE       (0x${RTC_COUNT_DAY}U)
#define _${ConfigurationName}_MONTH_VALUE     (0x${RTC_COUNT_MONTH}U)
#define _${ConfigurationName}_YEAR_VALUE      (0x${RTC_COUNT_YEAR}U)
</#if>
<#if RTC_ALARM_INIT>
/* Initial alarm values */
#define _${ConfigurationName}_ALARMWM_VALUE   (0x${RTC_ALARM_MINUTE}U)
#define _${ConfigurationName}_ALARMWH_VALUE   (0x${RTC_ALARM_HOUR}U)
#define _${ConfigurationName}_ALARMWW_VALUE   (0x${RTC_ALARM_WEEK}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if RTC_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

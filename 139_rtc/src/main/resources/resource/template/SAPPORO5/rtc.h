/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_rtc.h"

/* RTC operation clock */
#define _${ConfigurationName}_CLOCK_VALUE     (${RTC_CLOCK})
/* RTCC0: hour system, 1 Hz output and constant-period interrupt */
#define _${ConfigurationName}_RTCC0_VALUE     (${RTC_HOUR_SYSTEM} | ${RTC_1HZ_OUTPUT} | ${RTC_PERIOD})
/* RTCC1: alarm detection and alarm interrupt */
#define _${ConfigurationName}_RTCC1_VALUE     (${RTC_ALARM} | ${RTC_ALARM_INT})
/* Wait of 3 RTC clock cycles after the counter starts, in loops of 3 ICLK cycles */
#define _${ConfigurationName}_WAIT_COUNT      (${RTC_WAIT_COUNT}UL)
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
<#if RTC_INTERRUPT>
#define _${ConfigurationName}_PRIORITY        (${RTC_PRIORITY}U) /* level ${RTC_PRIORITY_LEVEL}, 0x${RTC_PRIORITY_HEX} */
</#if>
<#if RTC_ALM_PDR_VECT>
/* Interrupt RTC_ALM_PDR: vector ${RTC_ALM_PDR_VECT}, interrupt number ${RTC_ALM_PDR_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER    (${RTC_ALM_PDR_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if RTC_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

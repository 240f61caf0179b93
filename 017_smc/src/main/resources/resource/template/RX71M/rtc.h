/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_rtc.h"

/* Sub-clock oscillation stabilization wait: loop count for ICLK (5 cycles a loop) */
#define _${SUBOSCWT}_RTC_SUBCLOCK_OSC_WAIT       (0x${SUBOSCWT}UL)
/* Sub-clock stop wait: loop count for ICLK (5 cycles a loop) */
#define _${SUBSTPWT}_RTC_SUBCLOCK_STOP_WAIT          (0x${SUBSTPWT}U)
/* Two cycles of the 64 Hz count: loop count for ICLK (5 cycles a loop) */
#define _${RTC_64HZ_WAIT}_RTC_64HZ_TWICE_WAIT        (0x${RTC_64HZ_WAIT}UL)
/* Two periodic interrupt intervals: loop count for ICLK (5 cycles a loop) */
#define _${RTC_PRD_WAIT}_RTC_PRD_TWICE_WAIT        (0x${RTC_PRD_WAIT}UL)
<#if "V" + RTC_WAIT_COUNT_CYCLE != "V">
/* RTC control register 4 (RCR4): count source (RCKSEL) main clock */
#define _01_RTC_SOURCE_SELECT_MAIN          (0x01U)
/* Six cycles of the main clock: loop count for ICLK (5 cycles a loop) */
#define _${RTC_WAIT_COUNT_CYCLE}_RTC_MAINCLOCK_6CYCLE_WAIT     (0x${RTC_WAIT_COUNT_CYCLE}U)
</#if>
<#if RTC_TCCT0 || RTC_TCCT1 || RTC_TCCT2>
/* Time capture control register n (RTCCRn): capture edge (TCCT, bits 0-1) and noise filter (TCNF, bits 4-5) */
#define _01_RTC_TCCT_RISING                 (0x01U)
#define _02_RTC_TCCT_FALLING                (0x02U)
#define _03_RTC_TCCT_BOTH                   (0x03U)
#define _00_RTC_TCNF_OFF                    (0x00U)
#define _20_RTC_TCNF_COUNTSOURCE            (0x20U)
#define _30_RTC_TCNF_COUNTSOURCE32          (0x30U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if COUNT_MODE == "CALENDAR">
void R_${ConfigurationName}_Get_CalendarCounterValue(uint8_t * year, uint8_t * month, uint8_t * day, uint8_t * week, uint8_t * hour, uint8_t * min, uint8_t * sec);
<#else/>
uint32_t R_${ConfigurationName}_Get_BinaryCounterValue(void);
</#if>
<#if "V" + ALM_PRIORITY != "V">
void r_${ConfigurationName}_alm_interrupt(void);
</#if>
<#if "V" + PRD_PRIORITY != "V">
void r_${ConfigurationName}_prd_interrupt(void);
</#if>
<#if "V" + CUP_PRIORITY != "V">
void r_${ConfigurationName}_cup_interrupt(void);
</#if>

#endif

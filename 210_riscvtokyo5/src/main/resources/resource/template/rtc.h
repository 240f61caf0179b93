/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the real-time clock (RTC) peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RTC_H
#define RTC_H

#include "r_cg_macrodriver.h"

/* RTC operation clock */
#define _00_RTC_CLOCK_SOSC                      (0x00U) /* sub-clock */
#define _01_RTC_CLOCK_RTCCLK                    (0x01U) /* RTC clock (128 Hz) */
#define _02_RTC_CLOCK_LOCO                      (0x02U) /* low-speed on-chip oscillator */

/* Real-time clock control register 0 (RTCC0) */
/* Real-time clock operation (RTCE) */
#define _80_RTC_COUNTER_START                   (0x80U)
/* 1 Hz output (RCLOE1) */
#define _00_RTC_1HZ_OUTPUT_DISABLE              (0x00U)
#define _20_RTC_1HZ_OUTPUT_ENABLE               (0x20U)
/* Hour system (AMPM) */
#define _00_RTC_12HOUR_SYSTEM                   (0x00U)
#define _08_RTC_24HOUR_SYSTEM                   (0x08U)
/* Constant-period interrupt (CT2 - CT0) */
#define _00_RTC_INTRTC_NOT_GENERATE             (0x00U)
#define _01_RTC_INTRTC_0_5_SECOND               (0x01U)
#define _02_RTC_INTRTC_1_SECOND                 (0x02U)
#define _03_RTC_INTRTC_1_MINUTE                 (0x03U)
#define _04_RTC_INTRTC_1_HOUR                   (0x04U)
#define _05_RTC_INTRTC_1_DAY                    (0x05U)
#define _06_RTC_INTRTC_1_MONTH                  (0x06U)

/* Real-time clock control register 1 (RTCC1) */
/* Alarm operation (WALE) */
#define _00_RTC_ALARM_DISABLE                   (0x00U)
#define _80_RTC_ALARM_ENABLE                    (0x80U)
/* Alarm interrupt (WALIE) */
#define _00_RTC_ALARM_INT_DISABLE               (0x00U)
#define _40_RTC_ALARM_INT_ENABLE                (0x40U)

#endif

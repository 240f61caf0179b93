/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the real-time clock (RTCA) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RTC_H
#define RTC_H

/* RTCAn control register 0 (RTCAnCTL0) */
#define _RTC_OPERATION_DISABLE               (0x00U) /* CE: clock stopped */
#define _RTC_OPERATION_ENABLE                (0x80U) /* CE: clock counting */
#define _RTC_OPERATION_STATUS                (0x40U) /* CEST: counter running */
#define _RTC_12HOUR_MODE                     (0x00U) /* AMPM: 12-hour format */
#define _RTC_24HOUR_MODE                     (0x20U) /* AMPM: 24-hour format */
#define _RTC_32768_MODE                      (0x00U) /* SLSB: 32.768 kHz mode */
#define _RTC_FREQUENCY_MODE                  (0x10U) /* SLSB: frequency selection mode (RTCAnSCMP) */
/* RTCAn control register 1 (RTCAnCTL1) */
#define _RTC_1HZ_OUTPUT_DISABLE              (0x00U) /* EN1HZ */
#define _RTC_1HZ_OUTPUT_ENABLE               (0x20U)
#define _RTC_ALARM_INT_DISABLE               (0x00U) /* ENALM */
#define _RTC_ALARM_INT_ENABLE                (0x10U)
#define _RTC_1SEC_INT_DISABLE                (0x00U) /* ENONESEC */
#define _RTC_1SEC_INT_ENABLE                 (0x08U)
/* RTCAn sub-counter correction register (RTCAnSUBU) */
#define _RTC_CORRECTION_EVERY_20S            (0x00U) /* DEV: at 00, 20 and 40 seconds */
#define _RTC_CORRECTION_EVERY_60S            (0x80U) /* DEV: at 00 seconds */
#define _RTC_CORRECTION_INCREASE             (0x00U) /* F6: sub-counter value increased */
#define _RTC_CORRECTION_DECREASE             (0x40U) /* F6: sub-counter value decreased */
/* EIINT channel control (EICn) */
#define _RTC_INT_MASK                        (0x0080U) /* EIMK */
#define _RTC_INT_REQUEST                     (0x1000U) /* EIRF */

#endif

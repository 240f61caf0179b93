/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the real-time clock (RTC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RTC_H
#define RTC_H

/* RTC operation clock select register (RTCCL) */
#define _00_RTC_CLOCK_FSUB               (0x00U) /* subsystem clock fSUB */
#define _40_RTC_CLOCK_FMX                (0x40U) /* high-speed system clock fMX, divided */
#define _C0_RTC_CLOCK_FIH                (0xC0U) /* high-speed on-chip oscillator clock fIH, divided */
#define _00_RTC_CLOCK_DIV_NONE           (0x00U) /* fSUB: not divided */
#define _00_RTC_CLOCK_DIV_122            (0x00U) /* fMX/fIH divided by 122 */
#define _01_RTC_CLOCK_DIV_244            (0x01U) /* fMX/fIH divided by 244 */
#define _02_RTC_CLOCK_DIV_488            (0x02U) /* fMX/fIH divided by 488 */
#define _03_RTC_CLOCK_DIV_976            (0x03U) /* fMX/fIH divided by 976 */

/* Real-time clock control register 0 (RTCC0) */
#define _80_RTC_COUNTER_START            (0x80U) /* RTCE */
#define _00_RTC_1HZ_OUTPUT_DISABLE       (0x00U) /* RCLOE1 = 0 */
#define _20_RTC_1HZ_OUTPUT_ENABLE        (0x20U) /* RCLOE1 = 1 */
#define _00_RTC_12HOUR_SYSTEM            (0x00U) /* AMPM = 0 */
#define _08_RTC_24HOUR_SYSTEM            (0x08U) /* AMPM = 1 */
#define _00_RTC_INTRTC_NOT_GENERATE      (0x00U) /* CT2-CT0: no constant-period interrupt */
#define _01_RTC_INTRTC_0_5_SECOND        (0x01U)
#define _02_RTC_INTRTC_1_SECOND          (0x02U)
#define _03_RTC_INTRTC_1_MINUTE          (0x03U)
#define _04_RTC_INTRTC_1_HOUR            (0x04U)
#define _05_RTC_INTRTC_1_DAY             (0x05U)
#define _06_RTC_INTRTC_1_MONTH           (0x06U)

/* Real-time clock control register 1 (RTCC1) */
#define _00_RTC_ALARM_DISABLE            (0x00U) /* WALE = 0 */
#define _80_RTC_ALARM_ENABLE             (0x80U) /* WALE = 1 */
#define _00_RTC_ALARM_INT_DISABLE        (0x00U) /* WALIE = 0 */
#define _40_RTC_ALARM_INT_ENABLE         (0x40U) /* WALIE = 1 */

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the realtime clock (RTC) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RTC_H
#define RTC_H

/* RTC control register 1 (RCR1): RTCOUT output period (RTCOS) and periodic interrupt select (PES) */
#define _00_RTC_RTCOS_1HZ                  (0x00U)
#define _08_RTC_RTCOS_64HZ                 (0x08U)
#define _60_RTC_PES_1SECOND256             (0x60U)
#define _70_RTC_PES_1SECOND128             (0x70U)
#define _80_RTC_PES_1SECOND64              (0x80U)
#define _90_RTC_PES_1SECOND32              (0x90U)
#define _A0_RTC_PES_1SECOND16              (0xA0U)
#define _B0_RTC_PES_1SECOND8               (0xB0U)
#define _C0_RTC_PES_1SECOND4               (0xC0U)
#define _D0_RTC_PES_1SECOND2               (0xD0U)
#define _E0_RTC_PES_1SECOND                (0xE0U)
#define _F0_RTC_PES_2SECOND                (0xF0U)
/* RTC control register 2 (RCR2): RTCOUT output (RTCOE), automatic adjustment (AADJE, AADJP), hours mode (HR24),
   count mode (CNTMD) */
#define _08_RTC_RTCOE_ENABLE               (0x08U)
#define _10_RTC_AADJE_ENABLE               (0x10U)
#define _00_RTC_AADJP_1MIN                 (0x00U)
#define _20_RTC_AADJP_10SEC                (0x20U)
#define _00_RTC_AADJP_32SEC                (0x00U)
#define _20_RTC_AADJP_8SEC                 (0x20U)
#define _00_RTC_HR24_12HOUR                (0x00U)
#define _40_RTC_HR24_24HOUR                (0x40U)
#define _00_RTC_CNTMD_CALENDAR             (0x00U)
#define _80_RTC_CNTMD_BINARY               (0x80U)
/* RTC control register 3 (RCR3): sub-clock supply (RTCEN) */
#define _01_RTC_RTCEN_ENABLE               (0x01U)
/* RTC control register 4 (RCR4): count source (RCKSEL) */
#define _00_RTC_SOURCE_SELECT_SUB          (0x00U)
/* Time error adjustment register (RADJ): adjustment direction (PMADJ) */
#define _40_RTC_PMADJ_ADD                  (0x40U)
#define _80_RTC_PMADJ_SUBTRACT             (0x80U)
/* Hour counter (RHRCNT): AM/PM in 12-hour mode */
#define _00_RTC_HOUR_ATTRIB_AM             (0x00U)
#define _40_RTC_HOUR_ATTRIB_PM             (0x40U)
/* Alarm registers: compare enable (ENB) */
#define _80_RTC_ALARM_ENB                  (0x80U)

/* Interrupt priority level (IPR) of the ALM, PRD and CUP interrupts */
#define _00_RTC_PRIORITY_LEVEL0              (0U)
#define _01_RTC_PRIORITY_LEVEL1              (1U)
#define _02_RTC_PRIORITY_LEVEL2              (2U)
#define _03_RTC_PRIORITY_LEVEL3              (3U)
#define _04_RTC_PRIORITY_LEVEL4              (4U)
#define _05_RTC_PRIORITY_LEVEL5              (5U)
#define _06_RTC_PRIORITY_LEVEL6              (6U)
#define _07_RTC_PRIORITY_LEVEL7              (7U)
#define _08_RTC_PRIORITY_LEVEL8              (8U)
#define _09_RTC_PRIORITY_LEVEL9              (9U)
#define _0A_RTC_PRIORITY_LEVEL10             (10U)
#define _0B_RTC_PRIORITY_LEVEL11             (11U)
#define _0C_RTC_PRIORITY_LEVEL12             (12U)
#define _0D_RTC_PRIORITY_LEVEL13             (13U)
#define _0E_RTC_PRIORITY_LEVEL14             (14U)
#define _0F_RTC_PRIORITY_LEVEL15             (15U)

#endif

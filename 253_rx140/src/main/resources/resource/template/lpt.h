/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the low power timer (LPT) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef LPT_H
#define LPT_H

/* LPT control register 1 (LPTCR1): count clock division (LPCNTPSSEL) */
#define _00_LPT_CLOCK_DIV1             (0x00U)
#define _01_LPT_CLOCK_DIV2             (0x01U)
#define _02_LPT_CLOCK_DIV4             (0x02U)
#define _03_LPT_CLOCK_DIV8             (0x03U)
#define _04_LPT_CLOCK_DIV16            (0x04U)
#define _05_LPT_CLOCK_DIV32            (0x05U)
/* LPT control register 1 (LPTCR1): clock source (LPCNTCKSEL) */
#define _00_LPT_CLOCK_SUBCLOCK         (0x00U)
#define _08_LPT_CLOCK_IWDTCLK          (0x08U)
/* LPT control register 1 (LPTCR1): compare match 0 (LPCMRE0) */
#define _20_LPT_COMPARE0_ENABLE        (0x20U)

/* LPT wakeup control register (LPWUCR): software standby cancel (LPWKUPEN) */
#define _8000_LPT_WAKEUP_ENABLE        (0x8000U)

#endif

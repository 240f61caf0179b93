/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the independent watchdog timer (IWDT) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef IWDT_H
#define IWDT_H

/* IWDT control register (IWDTCR): timeout period (TOPS) */
#define _0000_IWDT_TIMEOUT_128           (0x0000U)
#define _0001_IWDT_TIMEOUT_512           (0x0001U)
#define _0002_IWDT_TIMEOUT_1024          (0x0002U)
#define _0003_IWDT_TIMEOUT_2048          (0x0003U)
/* IWDT control register (IWDTCR): clock division (CKS) */
#define _0000_IWDT_CLOCK_DIV1            (0x0000U)
#define _0020_IWDT_CLOCK_DIV16           (0x0020U)
#define _0030_IWDT_CLOCK_DIV32           (0x0030U)
#define _0040_IWDT_CLOCK_DIV64           (0x0040U)
#define _00F0_IWDT_CLOCK_DIV128          (0x00F0U)
#define _0050_IWDT_CLOCK_DIV256          (0x0050U)
/* IWDT control register (IWDTCR): window end position (RPES) */
#define _0000_IWDT_WINDOW_END_75         (0x0000U)
#define _0100_IWDT_WINDOW_END_50         (0x0100U)
#define _0200_IWDT_WINDOW_END_25         (0x0200U)
#define _0300_IWDT_WINDOW_END_0          (0x0300U)
/* IWDT control register (IWDTCR): window start position (RPSS) */
#define _0000_IWDT_WINDOW_START_25       (0x0000U)
#define _1000_IWDT_WINDOW_START_50       (0x1000U)
#define _2000_IWDT_WINDOW_START_75       (0x2000U)
#define _3000_IWDT_WINDOW_START_100      (0x3000U)

/* IWDT reset control register (IWDTRCR): reset or interrupt request (RSTIRQS) */
#define _00_IWDT_NMI_INTERRUPT           (0x00U)
#define _80_IWDT_RESET_OUTPUT            (0x80U)

/* IWDT count stop control register (IWDTCSTPR): sleep-mode count stop (SLCSTP) */
#define _00_IWDT_COUNT_STOP_DISABLE      (0x00U)
#define _80_IWDT_COUNT_STOP_ENABLE       (0x80U)

#endif

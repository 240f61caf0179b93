/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the WDT peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef WDT_H
#define WDT_H

#include "r_cg_macrodriver.h"

/* Timeout period (WDTCR.TOPS) */
#define _0000_WDT_TIMEOUT_1024                  (0x0000U)
#define _0001_WDT_TIMEOUT_4096                  (0x0001U)
#define _0002_WDT_TIMEOUT_8192                  (0x0002U)
#define _0003_WDT_TIMEOUT_16384                 (0x0003U)
/* Clock division ratio (WDTCR.CKS) */
#define _0010_WDT_CLOCK_DIV4                    (0x0010U)
#define _0040_WDT_CLOCK_DIV64                   (0x0040U)
#define _00F0_WDT_CLOCK_DIV128                  (0x00F0U)
#define _0060_WDT_CLOCK_DIV512                  (0x0060U)
#define _0070_WDT_CLOCK_DIV2048                 (0x0070U)
#define _0080_WDT_CLOCK_DIV8192                 (0x0080U)
/* Window end position (WDTCR.RPES) */
#define _0000_WDT_WINDOW_END_75                 (0x0000U)
#define _0100_WDT_WINDOW_END_50                 (0x0100U)
#define _0200_WDT_WINDOW_END_25                 (0x0200U)
#define _0300_WDT_WINDOW_END_0                  (0x0300U)
/* Window start position (WDTCR.RPSS) */
#define _0000_WDT_WINDOW_START_25               (0x0000U)
#define _1000_WDT_WINDOW_START_50               (0x1000U)
#define _2000_WDT_WINDOW_START_75               (0x2000U)
#define _3000_WDT_WINDOW_START_100              (0x3000U)
/* Reset or interrupt request (WDTRCR.RSTIRQS) */
#define _00_WDT_INTERRUPT_REQUEST               (0x00U)
#define _80_WDT_RESET_OUTPUT                    (0x80U)
/* Count stop in sleep mode (WDTCSTPR.SLCSTP) */
#define _00_WDT_COUNT_STOP_DISABLE              (0x00U)
#define _80_WDT_COUNT_STOP_ENABLE               (0x80U)

#endif

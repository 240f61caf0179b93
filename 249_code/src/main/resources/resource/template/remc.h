/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the remote control signal receiver (REMC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef REMC_H
#define REMC_H

/* REMC function control register 0 (REMCON0) */
#define _01_REMC_RECEIVE_ENABLE                 (0x01U) /* reception enabled */

/* REMC function control register 1 (REMCON1) */
#define _00_REMC_CLOCK_FSXP                     (0x00U) /* operation clock fSXP */
#define _01_REMC_CLOCK_INTTM06                  (0x01U) /* operation clock INTTM06 (TAU0 channel 6) */
#define _00_REMC_FORMAT_A                       (0x00U) /* receive format A */
#define _02_REMC_FORMAT_B                       (0x02U) /* receive format B */
#define _04_REMC_FORMAT_C                       (0x04U) /* receive format C */
#define _08_REMC_INPUT_INVERT                   (0x08U) /* input signal inverted */
#define _10_REMC_FILTER_ENABLE                  (0x10U) /* digital filter used */
#define _00_REMC_FILTER_CLOCK_REMCOC            (0x00U) /* filter sampling clock: REMC operation clock */
#define _20_REMC_FILTER_CLOCK_FSXP              (0x20U) /* filter sampling clock: fSXP */
#define _00_REMC_FILTER_MATCH_3_TIMES           (0x00U) /* filter: 3 times match */
#define _40_REMC_FILTER_MATCH_2_TIMES           (0x40U) /* filter: 2 times match */
#define _80_REMC_SNOOZE_ENABLE                  (0x80U) /* SNOOZE mode */

/* REMC status control (REMSTC) */
#define _00_REMC_ERROR_DATA_CAPTURE             (0x00U) /* data received with an error is captured */
#define _01_REMC_ERROR_DATA_NOT_CAPTURE         (0x01U) /* data received with an error is not captured */
#define _00_REMC_INT_MODE_NORMAL                (0x00U) /* an interrupt for each source */
#define _02_REMC_INT_MODE_SEQUENTIAL            (0x02U) /* sequential interrupt mode */

/* REMC interrupt control register (REMINT) */
#define _01_REMC_INT_COMPARE_MATCH              (0x01U)
#define _02_REMC_INT_RECEIVE_ERROR              (0x02U)
#define _04_REMC_INT_RECEIVE_END                (0x04U)
#define _08_REMC_INT_BUFFER_FULL                (0x08U)
#define _10_REMC_INT_HEADER_MATCH               (0x10U)
#define _20_REMC_INT_DATA01_MATCH               (0x20U)
#define _40_REMC_INT_SPECIAL_MATCH              (0x40U)

#endif

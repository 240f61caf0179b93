/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the remote control signal receiver (REMC) peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef REMC_H
#define REMC_H

#include "r_cg_macrodriver.h"

/* Operation clock */
#define _00_REMC_CLOCK_REMCLCLK_REMCSCLK        (0x00U) /* REMCLCLK/REMCSCLK */
#define _01_REMC_CLOCK_TAU0_ENDI6               (0x01U) /* TAU0 channel 6 end event */
/* Digital filter sampling clock */
#define _00_REMC_FILTER_CLOCK_REMCLCLK_REMCSCLK (0x00U) /* REMCLCLK/REMCSCLK */
#define _01_REMC_FILTER_CLOCK_REMCOC            (0x01U) /* REMC operation clock */
/* Digital filter matches */
#define _00_REMC_FILTER_MATCH_3_TIMES           (0x00U)
#define _01_REMC_FILTER_MATCH_2_TIMES           (0x01U)
/* Receive format */
#define _00_REMC_FORMAT_A                       (0x00U)
#define _01_REMC_FORMAT_B                       (0x01U)
#define _02_REMC_FORMAT_C                       (0x02U)
/* Data received with an error */
#define _00_REMC_ERROR_DATA_CAPTURE             (0x00U)
#define _01_REMC_ERROR_DATA_NOT_CAPTURE         (0x01U)
/* Interrupt mode */
#define _00_REMC_INT_MODE_NORMAL                (0x00U)
#define _01_REMC_INT_MODE_SEQUENTIAL            (0x01U)

#endif

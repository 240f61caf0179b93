/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the TRJ peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TRJ_H
#define TRJ_H

#include "r_cg_macrodriver.h"

/* Timer RJ control register (TRJCRi): TSTART */
#define _TRJ_TSTART                             (0x01U)

/* Timer RJ mode register (TRJMRi): count source TCK2-0 */
#define _00_TRJ_COUNT_SOURCE_FCLK               (0x00U)
#define _10_TRJ_COUNT_SOURCE_FCLK8              (0x10U)
#define _30_TRJ_COUNT_SOURCE_FCLK2              (0x30U)
#define _40_TRJ_COUNT_SOURCE_FIL                (0x40U)
#define _50_TRJ_COUNT_SOURCE_ELC                (0x50U)
#define _60_TRJ_COUNT_SOURCE_FSX                (0x60U)

/* Timer RJ I/O control register (TRJIOCi): TEDGSEL, TOENA */
#define _00_TRJ_OUTPUT_START_HIGH               (0x00U)
#define _01_TRJ_OUTPUT_START_LOW                (0x01U)
#define _04_TRJ_TRJO_OUTPUT_ENABLE              (0x04U)

#endif

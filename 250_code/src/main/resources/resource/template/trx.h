/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the TRX peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TRX_H
#define TRX_H

#include "r_cg_macrodriver.h"

/* Timer RX mode register (TRXMR): count start, count source */
#define _01_TRX_COUNT_START                     (0x01U)
#define _00_TRX_CLOCK_FTRX                      (0x00U)
#define _20_TRX_CLOCK_FTRX2                     (0x20U)
#define _40_TRX_CLOCK_FTRX4                     (0x40U)
#define _60_TRX_CLOCK_FTRX8                     (0x60U)
#define _80_TRX_CLOCK_FTRX32                    (0x80U)

#endif

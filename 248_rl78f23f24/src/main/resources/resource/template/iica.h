/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the IICA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef IICA_H
#define IICA_H

#include "r_cg_macrodriver.h"

/* IICA control register n1 (IICCTLn1) */
#define _01_IICA_FCLK_HALF        (0x01U)    /* PRSn: fMCK = fCLK/2 */
#define _04_IICA_FILTER_ON        (0x04U)    /* DFCn: digital filter on */
#define _08_IICA_FAST_MODE        (0x08U)    /* SMCn: fast mode (fast mode plus) */

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the TAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TAU_H
#define TAU_H

#include "r_cg_macrodriver.h"

/* Timer clock select register (TPSm): operation clocks CKm2 and CKm3, named by their value (TAU0, then TAU1 of the F23) */
#define _0100_TAU_CKM2_FCLK_1     (0x0100U)
#define _0200_TAU_CKM2_FCLK_2     (0x0200U)
#define _0400_TAU_CKM2_FCLK_4     (0x0400U)
#define _0600_TAU_CKM2_FCLK_6     (0x0600U)
#define _8000_TAU_CKM3_FCLK_8     (0x8000U)
#define _A000_TAU_CKM3_FCLK_10    (0xA000U)
#define _C000_TAU_CKM3_FCLK_12    (0xC000U)
#define _E000_TAU_CKM3_FCLK_14    (0xE000U)
#define _0000_TAU_CKM2_FCLK_1     (0x0000U)
#define _0100_TAU_CKM2_FCLK_2     (0x0100U)
#define _0200_TAU_CKM2_FCLK_4     (0x0200U)
#define _0300_TAU_CKM2_FCLK_6     (0x0300U)
#define _0000_TAU_CKM3_FCLK_8     (0x0000U)
#define _1000_TAU_CKM3_FCLK_10    (0x1000U)
#define _2000_TAU_CKM3_FCLK_12    (0x2000U)
#define _3000_TAU_CKM3_FCLK_14    (0x3000U)

#endif

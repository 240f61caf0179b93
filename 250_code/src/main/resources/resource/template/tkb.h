/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the TKB peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TKB_H
#define TKB_H

#include "r_cg_macrodriver.h"

/* Forced output stop trigger enable bits of comparators of function 1 and function 2 (TKB0 and TKB1/TKB2) */
#define _0010_KB3_FUNCTION1_COMP1_ENABLE        (0x0010U)
#define _0020_KB3_FUNCTION1_COMP1_ENABLE        (0x0020U)
#define _0020_KB3_FUNCTION1_COMP2_ENABLE        (0x0020U)
#define _0040_KB3_FUNCTION1_COMP2_ENABLE        (0x0040U)
#define _0800_KB3_FUNCTION2_COMP1_ENABLE        (0x0800U)
#define _1000_KB3_FUNCTION2_COMP1_ENABLE        (0x1000U)
#define _1000_KB3_FUNCTION2_COMP2_ENABLE        (0x1000U)
#define _2000_KB3_FUNCTION2_COMP2_ENABLE        (0x2000U)

/* Prescaler (TKBPS): count source fKB/2^n of TKBTCK0 (bits 0-3) and TKBTCK1 (bits 4-7) */
#define _00_KB3_CK0_SELECT_FKBKC                (0x00U)
#define _01_KB3_CK0_SELECT_FKBKC2               (0x01U)
#define _02_KB3_CK0_SELECT_FKBKC4               (0x02U)
#define _03_KB3_CK0_SELECT_FKBKC8               (0x03U)
#define _04_KB3_CK0_SELECT_FKBKC16              (0x04U)
#define _05_KB3_CK0_SELECT_FKBKC32              (0x05U)
#define _00_KB3_CK1_SELECT_FKBKC                (0x00U)
#define _10_KB3_CK1_SELECT_FKBKC2               (0x10U)
#define _20_KB3_CK1_SELECT_FKBKC4               (0x20U)
#define _30_KB3_CK1_SELECT_FKBKC8               (0x30U)
#define _40_KB3_CK1_SELECT_FKBKC16              (0x40U)
#define _50_KB3_CK1_SELECT_FKBKC32              (0x50U)
/* Start mode (TKBCTLn1): started by its own TKBCEn or simultaneously with TKB0 */
#define _00_KB3_START_OPER_TKBCKS               (0x00U)
#define _08_KB3_START_OPER_SIMULTANESOUS        (0x08U)

#endif

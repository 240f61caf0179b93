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

#endif

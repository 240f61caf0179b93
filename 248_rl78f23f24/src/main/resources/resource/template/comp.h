/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the comparator peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef COMP_H
#define COMP_H

#include "r_cg_macrodriver.h"

/* Comparator input select register (CMPSEL0) */
#define _00_COMP0_INPUT_IVCMP00            (0x00U)
#define _01_COMP0_INPUT_IVCMP01            (0x01U)
#define _02_COMP0_INPUT_IVCMP02            (0x02U)
#define _03_COMP0_INPUT_IVCMP03            (0x03U)

/* Comparator mode setting register (COMPMDR) */
#define _00_COMP0_REFERENCE_IVREF0         (0x00U)
#define _02_COMP0_REFERENCE_INTERNAL       (0x02U)
#define _00_COMP0_STOP_MODE_DISABLE        (0x00U)
#define _04_COMP0_STOP_MODE_ENABLE         (0x04U)

/* Comparator filter control register (COMPFIR) */
#define _00_COMP0_FILTER_NONE              (0x00U)
#define _01_COMP0_FILTER_FCLK              (0x01U)
#define _02_COMP0_FILTER_FCLK_8            (0x02U)
#define _03_COMP0_FILTER_FCLK_16           (0x03U)
#define _04_COMP0_FILTER_FCLK_32           (0x04U)
#define _00_COMP0_RISING_INTERRUPT         (0x00U)
#define _08_COMP0_FALLING_INTERRUPT        (0x08U)
#define _00_COMP0_ONE_EDGE_INTERRUPT       (0x00U)
#define _10_COMP0_BOTH_EDGES_INTERRUPT     (0x10U)

/* Comparator output control register (COMPOCR) */
#define _00_COMP0_INTERRUPT_DISABLE        (0x00U)
#define _01_COMP0_INTERRUPT_ENABLE         (0x01U)
#define _00_COMP0_OUTPUT_DISABLE           (0x00U)
#define _02_COMP0_OUTPUT_ENABLE            (0x02U)
#define _00_COMP0_OUTPUT_NORMAL            (0x00U)
#define _04_COMP0_OUTPUT_INVERTED          (0x04U)

#endif

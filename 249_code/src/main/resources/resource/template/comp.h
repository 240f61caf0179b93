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

/* Comparator mode setting register (COMPMDR) */
#define _00_COMP0_REFERENCE_IVREF          (0x00U)
#define _04_COMP0_REFERENCE_INTERNAL       (0x04U)
#define _00_COMP1_REFERENCE_IVREF          (0x00U)
#define _40_COMP1_REFERENCE_DA             (0x40U)
#define _00_COMP0_0_TO_VDD                 (0x00U)
#define _02_COMP0_14_TO_VDD                (0x02U)
#define _00_COMP1_0_TO_VDD                 (0x00U)
#define _20_COMP1_14_TO_VDD                (0x20U)

/* Comparator filter control register (COMPFIR) */
#define _00_COMP0_FILTER_NONE              (0x00U)
#define _01_COMP0_FILTER_FCLK              (0x01U)
#define _02_COMP0_FILTER_FCLK_8            (0x02U)
#define _03_COMP0_FILTER_FCLK_32           (0x03U)
#define _00_COMP0_RISING_INTERRUPT         (0x00U)
#define _04_COMP0_FALLING_INTERRUPT        (0x04U)
#define _00_COMP0_ONE_EDGE_INTERRUPT       (0x00U)
#define _08_COMP0_BOTH_EDGES_INTERRUPT     (0x08U)
#define _00_COMP1_FILTER_NONE              (0x00U)
#define _10_COMP1_FILTER_FCLK              (0x10U)
#define _20_COMP1_FILTER_FCLK_8            (0x20U)
#define _30_COMP1_FILTER_FCLK_32           (0x30U)
#define _00_COMP1_RISING_INTERRUPT         (0x00U)
#define _40_COMP1_FALLING_INTERRUPT        (0x40U)
#define _00_COMP1_ONE_EDGE_INTERRUPT       (0x00U)
#define _80_COMP1_BOTH_EDGES_INTERRUPT     (0x80U)

/* Comparator output control register (COMPOCR) */
#define _00_COMP_INTERRUPT_DISABLE         (0x00U)
#define _01_COMP0_INTERRPUT_ENABLE         (0x01U)
#define _00_COMP0_OUTPUT_DISABLE           (0x00U)
#define _02_COMP0_OUTPUT_ENABLE            (0x02U)
#define _00_COMP0_OUTPUT_NORMAL            (0x00U)
#define _04_COMP0_OUTPUT_INVERTED          (0x04U)
#define _10_COMP1_INTERRPUT_ENABLE         (0x10U)
#define _00_COMP1_OUTPUT_DISABLE           (0x00U)
#define _20_COMP1_OUTPUT_ENABLE            (0x20U)
#define _00_COMP1_OUTPUT_NORMAL            (0x00U)
#define _40_COMP1_OUTPUT_INVERTED          (0x40U)
#define _00_COMP_SPEED_LOW                 (0x00U)
#define _80_COMP_SPEED_HIGH                (0x80U)

#endif

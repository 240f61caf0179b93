/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the comparator B (CMPB) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CMPB_H
#define CMPB_H

/* Comparator B control register 1 (CPBCNT1): speed (CPBSPDMD), window mode (CPBnWCM) */
#define _00_CMPB_SPEED_HIGH              (0x00U)
#define _01_CMPB_SPEED_LOW               (0x01U)
#define _00_CMPB_MODE_NORMAL             (0x00U)
#define _01_CMPB_MODE_WINDOW             (0x01U)
/* Comparator B reference input voltage select register (CPBREF): CPBnVRF */
#define _00_CMPB_REF_CVREFB              (0x00U)
#define _01_CMPB_REF_INTERNAL            (0x01U)
/* Comparator B filter select register (CPBF): sampling clock (CPBnF) */
#define _00_CMPB0_FILTER_PCLK            (0x00U)
#define _01_CMPB0_FILTER_PCLK8           (0x01U)
#define _02_CMPB0_FILTER_PCLK32          (0x02U)
#define _03_CMPB0_FILTER_PCLK64          (0x03U)
#define _00_CMPB1_FILTER_PCLK            (0x00U)
#define _01_CMPB1_FILTER_PCLK8           (0x01U)
#define _02_CMPB1_FILTER_PCLK32          (0x02U)
#define _03_CMPB1_FILTER_PCLK64          (0x03U)
/* Comparator B output control register (CPBOCR): output polarity (CPBnOP) */
#define _00_CMPB_OUTPUT_NORMAL           (0x00U)
#define _01_CMPB_OUTPUT_INVERTED         (0x01U)
/* Comparator B interrupt control register (CPBINT): interrupt enable (CPBnINTEN), edge (CPBnINTEG, CPBnINTPL) */
#define _01_CMPB0_INTERRPUT_ENABLE       (0x01U)
#define _00_CMPB0_FALLING_INTERRUPT      (0x00U)
#define _02_CMPB0_BOTH_EDGES_INTERRUPT   (0x02U)
#define _04_CMPB0_RISING_INTERRUPT       (0x04U)
#define _10_CMPB1_INTERRPUT_ENABLE       (0x10U)
#define _00_CMPB1_FALLING_INTERRUPT      (0x00U)
#define _20_CMPB1_BOTH_EDGES_INTERRUPT   (0x20U)
#define _40_CMPB1_RISING_INTERRUPT       (0x40U)

/* Interrupt priority level (IPR) */
#define _00_CMPB_PRIORITY_LEVEL0         (0x00U)
#define _01_CMPB_PRIORITY_LEVEL1         (0x01U)
#define _02_CMPB_PRIORITY_LEVEL2         (0x02U)
#define _03_CMPB_PRIORITY_LEVEL3         (0x03U)
#define _04_CMPB_PRIORITY_LEVEL4         (0x04U)
#define _05_CMPB_PRIORITY_LEVEL5         (0x05U)
#define _06_CMPB_PRIORITY_LEVEL6         (0x06U)
#define _07_CMPB_PRIORITY_LEVEL7         (0x07U)
#define _08_CMPB_PRIORITY_LEVEL8         (0x08U)
#define _09_CMPB_PRIORITY_LEVEL9         (0x09U)
#define _0A_CMPB_PRIORITY_LEVEL10        (0x0AU)
#define _0B_CMPB_PRIORITY_LEVEL11        (0x0BU)
#define _0C_CMPB_PRIORITY_LEVEL12        (0x0CU)
#define _0D_CMPB_PRIORITY_LEVEL13        (0x0DU)
#define _0E_CMPB_PRIORITY_LEVEL14        (0x0EU)
#define _0F_CMPB_PRIORITY_LEVEL15        (0x0FU)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the voltage detection circuit (LVD) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef LVD_H
#define LVD_H

/* Voltage detection level select register (LVDLVLR): voltage detection 1 level (LVD1LVL) */
#define _00_LVD_LVD1LVL_4_29             (0x00U)
#define _01_LVD_LVD1LVL_4_14             (0x01U)
#define _02_LVD_LVD1LVL_4_02             (0x02U)
#define _03_LVD_LVD1LVL_3_84             (0x03U)
#define _04_LVD_LVD1LVL_3_10             (0x04U)
#define _05_LVD_LVD1LVL_3_00             (0x05U)
#define _06_LVD_LVD1LVL_2_90             (0x06U)
#define _07_LVD_LVD1LVL_2_79             (0x07U)
#define _08_LVD_LVD1LVL_2_68             (0x08U)
#define _09_LVD_LVD1LVL_2_58             (0x09U)
#define _0A_LVD_LVD1LVL_2_48             (0x0AU)
#define _0B_LVD_LVD1LVL_2_20             (0x0BU)
#define _0C_LVD_LVD1LVL_1_96             (0x0CU)
#define _0D_LVD_LVD1LVL_1_86             (0x0DU)
/* Voltage detection level select register (LVDLVLR): voltage detection 2 level (LVD2LVL) */
#define _00_LVD_LVD2LVL_4_29             (0x00U)
#define _10_LVD_LVD2LVL_4_14             (0x10U)
#define _20_LVD_LVD2LVL_4_02             (0x20U)
#define _30_LVD_LVD2LVL_3_84             (0x30U)
/* Voltage monitoring n circuit control register 0 (LVDnCR0): reset (LVDnRI) and reset negation timing (LVDnRN) */
#define _40_LVD_LVD1RI_RESET             (0x40U)
#define _00_LVD_LVD1RN_AFTER_VCC         (0x00U)
#define _80_LVD_LVD1RN_AFTER_RESET       (0x80U)
#define _40_LVD_LVD2RI_RESET             (0x40U)
#define _00_LVD_LVD2RN_AFTER_VCC         (0x00U)
#define _80_LVD_LVD2RN_AFTER_RESET       (0x80U)
/* Voltage monitoring n circuit control register 1 (LVDnCR1): interrupt type (LVDnIRQSEL), detection (LVDnIDTSEL) */
#define _00_LVD_LVD1IRQSEL_NMI           (0x00U)
#define _04_LVD_LVD1IRQSEL_MASKABLE      (0x04U)
#define _00_LVD_LVD1IDTSEL_RISE          (0x00U)
#define _01_LVD_LVD1IDTSEL_DROP          (0x01U)
#define _02_LVD_LVD1IDTSEL_BOTH          (0x02U)
#define _00_LVD_LVD2IRQSEL_NMI           (0x00U)
#define _04_LVD_LVD2IRQSEL_MASKABLE      (0x04U)
#define _00_LVD_LVD2IDTSEL_RISE          (0x00U)
#define _01_LVD_LVD2IDTSEL_DROP          (0x01U)
#define _02_LVD_LVD2IDTSEL_BOTH          (0x02U)

/* Interrupt priority level (IPR) */
#define _00_LVD_PRIORITY_LEVEL0          (0x00U)
#define _01_LVD_PRIORITY_LEVEL1          (0x01U)
#define _02_LVD_PRIORITY_LEVEL2          (0x02U)
#define _03_LVD_PRIORITY_LEVEL3          (0x03U)
#define _04_LVD_PRIORITY_LEVEL4          (0x04U)
#define _05_LVD_PRIORITY_LEVEL5          (0x05U)
#define _06_LVD_PRIORITY_LEVEL6          (0x06U)
#define _07_LVD_PRIORITY_LEVEL7          (0x07U)
#define _08_LVD_PRIORITY_LEVEL8          (0x08U)
#define _09_LVD_PRIORITY_LEVEL9          (0x09U)
#define _0A_LVD_PRIORITY_LEVEL10         (0x0AU)
#define _0B_LVD_PRIORITY_LEVEL11         (0x0BU)
#define _0C_LVD_PRIORITY_LEVEL12         (0x0CU)
#define _0D_LVD_PRIORITY_LEVEL13         (0x0DU)
#define _0E_LVD_PRIORITY_LEVEL14         (0x0EU)
#define _0F_LVD_PRIORITY_LEVEL15         (0x0FU)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the 8-bit timer (TMR) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TMR_H
#define TMR_H

/* Timer control register (TCR): counter clear (CCLR), interrupt request enables (OVIE, CMIEA, CMIEB) */
#define _00_TMR_CNT_CLR_DISABLE          (0x00U)
#define _08_TMR_CNT_CLR_COMP_MATCH_A     (0x08U)
#define _10_TMR_CNT_CLR_COMP_MATCH_B     (0x10U)
#define _18_TMR_CNT_CLR_EXTERNAL         (0x18U)
#define _00_TMR_OVI_INT_DISABLE          (0x00U)
#define _20_TMR_OVI_INT_ENABLE           (0x20U)
#define _00_TMR_CMIA_INT_DISABLE         (0x00U)
#define _40_TMR_CMIA_INT_ENABLE          (0x40U)
#define _00_TMR_CMIB_INT_DISABLE         (0x00U)
#define _80_TMR_CMIB_INT_ENABLE          (0x80U)

/* Timer counter control register (TCCR): clock select (CKS, CSS), timer reset detection condition (TMRIS) */
#define _00_TMR_PCLK_DIV_1               (0x00U)
#define _01_TMR_PCLK_DIV_2               (0x01U)
#define _02_TMR_PCLK_DIV_8               (0x02U)
#define _03_TMR_PCLK_DIV_32              (0x03U)
#define _04_TMR_PCLK_DIV_64              (0x04U)
#define _05_TMR_PCLK_DIV_1024            (0x05U)
#define _06_TMR_PCLK_DIV_8192            (0x06U)
#define _01_TMR_CLK_EXTERNAL_RISING      (0x01U)
#define _02_TMR_CLK_EXTERNAL_FALLING     (0x02U)
#define _03_TMR_CLK_EXTERNAL_BOTH        (0x03U)
#define _00_TMR_CLK_COMP_MATCH_A         (0x00U)
#define _00_TMR_CLK_EXTERNAL             (0x00U)
#define _08_TMR_CLK_SRC_PCLK             (0x08U)
#define _18_TMR_CLK_TMR0_COMP_MATCH_A    (0x18U)
#define _18_TMR_CLK_TMR2_COMP_MATCH_A    (0x18U)
#define _18_TMR_CLK_16BIT_OVERFLOW       (0x18U)
#define _00_TMR_RESET_RISING_EDGE        (0x00U)
#define _80_TMR_RESET_HIGH_LEVEL         (0x80U)

/* Timer control/status register (TCSR): output select A (OSA) and B (OSB) */
#define _00_TMR_OUTPUT_A_NO_CHANGE       (0x00U)
#define _01_TMR_OUTPUT_A_LOW             (0x01U)
#define _02_TMR_OUTPUT_A_HIGH            (0x02U)
#define _03_TMR_OUTPUT_A_TOGGLE          (0x03U)
#define _00_TMR_OUTPUT_B_NO_CHANGE       (0x00U)
#define _04_TMR_OUTPUT_B_LOW             (0x04U)
#define _08_TMR_OUTPUT_B_HIGH            (0x08U)
#define _0C_TMR_OUTPUT_B_TOGGLE          (0x0CU)

/* Interrupt priority level (IPR) */
#define _00_TMR_PRIORITY_LEVEL0          (0x00U)
#define _01_TMR_PRIORITY_LEVEL1          (0x01U)
#define _02_TMR_PRIORITY_LEVEL2          (0x02U)
#define _03_TMR_PRIORITY_LEVEL3          (0x03U)
#define _04_TMR_PRIORITY_LEVEL4          (0x04U)
#define _05_TMR_PRIORITY_LEVEL5          (0x05U)
#define _06_TMR_PRIORITY_LEVEL6          (0x06U)
#define _07_TMR_PRIORITY_LEVEL7          (0x07U)
#define _08_TMR_PRIORITY_LEVEL8          (0x08U)
#define _09_TMR_PRIORITY_LEVEL9          (0x09U)
#define _0A_TMR_PRIORITY_LEVEL10         (0x0AU)
#define _0B_TMR_PRIORITY_LEVEL11         (0x0BU)
#define _0C_TMR_PRIORITY_LEVEL12         (0x0CU)
#define _0D_TMR_PRIORITY_LEVEL13         (0x0DU)
#define _0E_TMR_PRIORITY_LEVEL14         (0x0EU)
#define _0F_TMR_PRIORITY_LEVEL15         (0x0FU)

#endif

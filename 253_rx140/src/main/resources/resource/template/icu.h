/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the interrupt controller (ICU) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ICU_H
#define ICU_H

/* IRQ control register i (IRQCRi): IRQ detection sense select (IRQMD) */
#define _00_ICU_IRQ_EDGE_LOW_LEVEL       (0x00U)
#define _04_ICU_IRQ_EDGE_FALLING         (0x04U)
#define _08_ICU_IRQ_EDGE_RISING          (0x08U)
#define _0C_ICU_IRQ_EDGE_BOTH            (0x0CU)

/* IRQ pin digital filter enable register 0 (IRQFLTE0): digital filter enable (FLTENi) */
#define _01_ICU_IRQ0_FILTER_ENABLE       (0x01U)
#define _02_ICU_IRQ1_FILTER_ENABLE       (0x02U)
#define _04_ICU_IRQ2_FILTER_ENABLE       (0x04U)
#define _08_ICU_IRQ3_FILTER_ENABLE       (0x08U)
#define _10_ICU_IRQ4_FILTER_ENABLE       (0x10U)
#define _20_ICU_IRQ5_FILTER_ENABLE       (0x20U)
#define _40_ICU_IRQ6_FILTER_ENABLE       (0x40U)
#define _80_ICU_IRQ7_FILTER_ENABLE       (0x80U)

/* IRQ pin digital filter setting register 0 (IRQFLTC0): filter sampling clock select (FCLKSELi) */
#define _00_ICU_IRQ_FILTER_PCLK_DIV1     (0x00U)
#define _01_ICU_IRQ_FILTER_PCLK_DIV8     (0x01U)
#define _02_ICU_IRQ_FILTER_PCLK_DIV32    (0x02U)
#define _03_ICU_IRQ_FILTER_PCLK_DIV64    (0x03U)

/* Non-maskable interrupt control register (NMICR): NMI detection set (NMIMD) */
#define _00_ICU_NMI_EDGE_FALLING         (0x00U)
#define _08_ICU_NMI_EDGE_RISING          (0x08U)

/* NMI pin digital filter setting register (NMIFLTC): filter sampling clock select (NFCLKSEL) */
#define _00_ICU_NMI_FILTER_PCLK_DIV1     (0x00U)
#define _01_ICU_NMI_FILTER_PCLK_DIV8     (0x01U)
#define _02_ICU_NMI_FILTER_PCLK_DIV32    (0x02U)
#define _03_ICU_NMI_FILTER_PCLK_DIV64    (0x03U)

/* Interrupt priority level (IPR) */
#define _00_ICU_PRIORITY_LEVEL0         (0x00U)
#define _01_ICU_PRIORITY_LEVEL1         (0x01U)
#define _02_ICU_PRIORITY_LEVEL2         (0x02U)
#define _03_ICU_PRIORITY_LEVEL3         (0x03U)
#define _04_ICU_PRIORITY_LEVEL4         (0x04U)
#define _05_ICU_PRIORITY_LEVEL5         (0x05U)
#define _06_ICU_PRIORITY_LEVEL6         (0x06U)
#define _07_ICU_PRIORITY_LEVEL7         (0x07U)
#define _08_ICU_PRIORITY_LEVEL8         (0x08U)
#define _09_ICU_PRIORITY_LEVEL9         (0x09U)
#define _0A_ICU_PRIORITY_LEVEL10        (0x0AU)
#define _0B_ICU_PRIORITY_LEVEL11        (0x0BU)
#define _0C_ICU_PRIORITY_LEVEL12        (0x0CU)
#define _0D_ICU_PRIORITY_LEVEL13        (0x0DU)
#define _0E_ICU_PRIORITY_LEVEL14        (0x0EU)
#define _0F_ICU_PRIORITY_LEVEL15        (0x0FU)

#endif

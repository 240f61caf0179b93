/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the UARTA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef UARTA_H
#define UARTA_H

#include "r_cg_macrodriver.h"

/* UARTA clock select register n (UTAnCK): operation clock (bits 3 to 0) and CLKAn output (bit 7) */
#define _00_UARTA_CLOCK_FSEL                    (0x00U)
#define _01_UARTA_CLOCK_FSEL_2                  (0x01U)
#define _02_UARTA_CLOCK_FSEL_4                  (0x02U)
#define _03_UARTA_CLOCK_FSEL_8                  (0x03U)
#define _04_UARTA_CLOCK_FSEL_16                 (0x04U)
#define _05_UARTA_CLOCK_FSEL_32                 (0x05U)
#define _06_UARTA_CLOCK_FSXL                    (0x06U)
#define _07_UARTA_CLOCK_ELCL                    (0x07U)
#define _00_UARTA_CLKA0_OUTPUT_DISABLE          (0x00U)
#define _80_UARTA_CLKA0_OUTPUT_ENABLE           (0x80U)
#define _00_UARTA_CLKA1_OUTPUT_DISABLE          (0x00U)
#define _80_UARTA_CLKA1_OUTPUT_ENABLE           (0x80U)
/* fSEL clock source select (UTASEL) */
#define _00_UARTA_FSEL_FIHP                     (0x00U)
#define _01_UARTA_FSEL_FMXP                     (0x01U)
#define _02_UARTA_FSEL_FIMP                     (0x02U)
/* UARTA operation mode register n1 (ASIMAn1): direction, data level, parity, data length, stop bits */
#define _00_UARTA_LSB                           (0x00U)
#define _80_UARTA_MSB                           (0x80U)
#define _00_UARTA_LEVEL_NORMAL                  (0x00U)
#define _40_UARTA_LEVEL_INVERTED                (0x40U)
#define _00_UARTA_PARITY_NONE                   (0x00U)
#define _08_UARTA_PARITY_ZERO                   (0x08U)
#define _10_UARTA_PARITY_ODD                    (0x10U)
#define _18_UARTA_PARITY_EVEN                   (0x18U)
#define _00_UARTA_LENGTH_5                      (0x00U)
#define _02_UARTA_LENGTH_7                      (0x02U)
#define _06_UARTA_LENGTH_8                      (0x06U)
#define _00_UARTA_STOP_1                        (0x00U)
#define _01_UARTA_STOP_2                        (0x01U)

#endif

/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_lvd.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the LVD peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef LVD_H
#define LVD_H

#include "r_cg_macrodriver.h"

/* Voltage detection levels (LVDLVLR.LVD1LVL, LVDLVLR.LVD2LVL) */
#define _00_LVD_LVD1LVL_4_29                    (0x00U)
#define _01_LVD_LVD1LVL_4_14                    (0x01U)
#define _02_LVD_LVD1LVL_4_02                    (0x02U)
#define _03_LVD_LVD1LVL_3_84                    (0x03U)
#define _04_LVD_LVD1LVL_3_10                    (0x04U)
#define _05_LVD_LVD1LVL_3_00                    (0x05U)
#define _06_LVD_LVD1LVL_2_90                    (0x06U)
#define _07_LVD_LVD1LVL_2_79                    (0x07U)
#define _08_LVD_LVD1LVL_2_68                    (0x08U)
#define _09_LVD_LVD1LVL_2_58                    (0x09U)
#define _0A_LVD_LVD1LVL_2_48                    (0x0AU)
#define _0B_LVD_LVD1LVL_2_20                    (0x0BU)
#define _0C_LVD_LVD1LVL_1_96                    (0x0CU)
#define _0D_LVD_LVD1LVL_1_86                    (0x0DU)
#define _0E_LVD_LVD1LVL_1_75                    (0x0EU)
#define _0F_LVD_LVD1LVL_1_65                    (0x0FU)
#define _00_LVD_LVD2LVL_4_29                    (0x00U)
#define _20_LVD_LVD2LVL_4_14                    (0x20U)
#define _40_LVD_LVD2LVL_4_02                    (0x40U)
#define _60_LVD_LVD2LVL_3_84                    (0x60U)

/* Voltage monitor 1 circuit control registers (LVD1CR0, LVD1CR1) */
#define _00_LVD_LVD1RI_INTERRUPT                (0x00U)
#define _40_LVD_LVD1RI_RESET                    (0x40U)
#define _00_LVD_LVD1RN_AFTER_VCC_RISE           (0x00U)
#define _80_LVD_LVD1RN_AFTER_RESET              (0x80U)
#define _00_LVD_LVD1IRQSEL_NMI                  (0x00U)
#define _04_LVD_LVD1IRQSEL_MASKABLE             (0x04U)
#define _00_LVD_LVD1IDTSEL_RISE                 (0x00U)
#define _01_LVD_LVD1IDTSEL_FALL                 (0x01U)
#define _02_LVD_LVD1IDTSEL_BOTH                 (0x02U)

/* Voltage monitor 2 circuit control registers (LVD2CR0, LVD2CR1) */
#define _00_LVD_LVD2RI_INTERRUPT                (0x00U)
#define _40_LVD_LVD2RI_RESET                    (0x40U)
#define _00_LVD_LVD2RN_AFTER_VCC_RISE           (0x00U)
#define _80_LVD_LVD2RN_AFTER_RESET              (0x80U)
#define _00_LVD_LVD2IRQSEL_NMI                  (0x00U)
#define _04_LVD_LVD2IRQSEL_MASKABLE             (0x04U)
#define _00_LVD_LVD2IDTSEL_RISE                 (0x00U)
#define _01_LVD_LVD2IDTSEL_FALL                 (0x01U)
#define _02_LVD_LVD2IDTSEL_BOTH                 (0x02U)

#endif

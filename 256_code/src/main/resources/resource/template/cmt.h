/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the compare match timer (CMT) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CMT_H
#define CMT_H

/* Compare match timer control register (CMCR): clock select (CKS), compare match interrupt enable (CMIE) */
#define _0000_CMT_CMCR_CKS_PCLK8         (0x0000U)
#define _0001_CMT_CMCR_CKS_PCLK32        (0x0001U)
#define _0002_CMT_CMCR_CKS_PCLK128       (0x0002U)
#define _0003_CMT_CMCR_CKS_PCLK512       (0x0003U)
#define _0000_CMT_CMCR_CMIE_DISABLE      (0x0000U)
#define _0040_CMT_CMCR_CMIE_ENABLE       (0x0040U)
#define _0080_CMT_CMCR_DEFAULT           (0x0080U)

/* Interrupt priority level (IPR) */
#define _00_CMT_PRIORITY_LEVEL0          (0x00U)
#define _01_CMT_PRIORITY_LEVEL1          (0x01U)
#define _02_CMT_PRIORITY_LEVEL2          (0x02U)
#define _03_CMT_PRIORITY_LEVEL3          (0x03U)
#define _04_CMT_PRIORITY_LEVEL4          (0x04U)
#define _05_CMT_PRIORITY_LEVEL5          (0x05U)
#define _06_CMT_PRIORITY_LEVEL6          (0x06U)
#define _07_CMT_PRIORITY_LEVEL7          (0x07U)
#define _08_CMT_PRIORITY_LEVEL8          (0x08U)
#define _09_CMT_PRIORITY_LEVEL9          (0x09U)
#define _0A_CMT_PRIORITY_LEVEL10         (0x0AU)
#define _0B_CMT_PRIORITY_LEVEL11         (0x0BU)
#define _0C_CMT_PRIORITY_LEVEL12         (0x0CU)
#define _0D_CMT_PRIORITY_LEVEL13         (0x0DU)
#define _0E_CMT_PRIORITY_LEVEL14         (0x0EU)
#define _0F_CMT_PRIORITY_LEVEL15         (0x0FU)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the bus controller (BSC) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef BSC_H
#define BSC_H

/* Bus priority control register (BUSPRI): fixed (0) or toggled (1) priority of each bus */
#define _0000_BSC_BPRA_FIXED             (0x0000U)
#define _0001_BSC_BPRA_TOGGLE            (0x0001U)
#define _0000_BSC_BPRO_FIXED             (0x0000U)
#define _0004_BSC_BPRO_TOGGLE            (0x0004U)
#define _0000_BSC_BPIB_FIXED             (0x0000U)
#define _0010_BSC_BPIB_TOGGLE            (0x0010U)
#define _0000_BSC_BPGB_FIXED             (0x0000U)
#define _0040_BSC_BPGB_TOGGLE            (0x0040U)
#define _0000_BSC_BPFB_FIXED             (0x0000U)
#define _0400_BSC_BPFB_TOGGLE            (0x0400U)
/* Bus error status clear register (BERCLR) */
#define _01_BSC_STSCLR_CLEAR             (0x01U)
/* Bus error monitoring enable register (BEREN): illegal address access (IGAEN), timeout (TOEN) */
#define _00_BSC_IGAEN_DISABLE            (0x00U)
#define _01_BSC_IGAEN_ENABLE             (0x01U)
#define _00_BSC_TOEN_DISABLE             (0x00U)
#define _02_BSC_TOEN_ENABLE              (0x02U)
/* Bus error interrupt enable register (BEIE) */
#define _00_BSC_BEIE_DISABLE             (0x00U)
#define _01_BSC_BEIE_ENABLE              (0x01U)
/* Interrupt priority level (IPR) */
#define _00_BSC_PRIORITY_LEVEL0          (0x00U)
#define _01_BSC_PRIORITY_LEVEL1          (0x01U)
#define _02_BSC_PRIORITY_LEVEL2          (0x02U)
#define _03_BSC_PRIORITY_LEVEL3          (0x03U)
#define _04_BSC_PRIORITY_LEVEL4          (0x04U)
#define _05_BSC_PRIORITY_LEVEL5          (0x05U)
#define _06_BSC_PRIORITY_LEVEL6          (0x06U)
#define _07_BSC_PRIORITY_LEVEL7          (0x07U)
#define _08_BSC_PRIORITY_LEVEL8          (0x08U)
#define _09_BSC_PRIORITY_LEVEL9          (0x09U)
#define _0A_BSC_PRIORITY_LEVEL10         (0x0AU)
#define _0B_BSC_PRIORITY_LEVEL11         (0x0BU)
#define _0C_BSC_PRIORITY_LEVEL12         (0x0CU)
#define _0D_BSC_PRIORITY_LEVEL13         (0x0DU)
#define _0E_BSC_PRIORITY_LEVEL14         (0x0EU)
#define _0F_BSC_PRIORITY_LEVEL15         (0x0FU)

#endif

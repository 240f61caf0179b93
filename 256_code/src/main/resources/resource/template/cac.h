/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the clock frequency accuracy measurement circuit (CAC) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CAC_H
#define CAC_H

/* CAC control register 1 (CACR1): CACREF pin (CACREFE), measurement target clock (FMCS), its division (TCSS), edge (EDGES) */
#define _00_CAC_CACREFE_DISABLE          (0x00U)
#define _01_CAC_CACREFE_ENABLE           (0x01U)
#define _00_CAC_FMCS_MAIN                (0x00U)
#define _02_CAC_FMCS_SUB                 (0x02U)
#define _04_CAC_FMCS_HOCO                (0x04U)
#define _06_CAC_FMCS_LOCO                (0x06U)
#define _08_CAC_FMCS_IWDTCLK             (0x08U)
#define _0A_CAC_FMCS_PCLKB               (0x0AU)
#define _00_CAC_TCSS_DIV1                (0x00U)
#define _10_CAC_TCSS_DIV4                (0x10U)
#define _20_CAC_TCSS_DIV8                (0x20U)
#define _30_CAC_TCSS_DIV32               (0x30U)
#define _00_CAC_EDGES_RISING             (0x00U)
#define _40_CAC_EDGES_FALLING            (0x40U)
#define _80_CAC_EDGES_BOTH               (0x80U)
/* CAC control register 2 (CACR2): reference signal (RPS), its clock (RSCS), division (RCDS), digital filter (DFS) */
#define _00_CAC_RPS_CACREF               (0x00U)
#define _01_CAC_RPS_INTERNAL             (0x01U)
#define _00_CAC_RSCS_MAIN                (0x00U)
#define _02_CAC_RSCS_SUB                 (0x02U)
#define _04_CAC_RSCS_HOCO                (0x04U)
#define _06_CAC_RSCS_LOCO                (0x06U)
#define _08_CAC_RSCS_IWDTCLK             (0x08U)
#define _0A_CAC_RSCS_PCLKB               (0x0AU)
#define _00_CAC_RCDS_DIV32               (0x00U)
#define _10_CAC_RCDS_DIV128              (0x10U)
#define _20_CAC_RCDS_DIV1024             (0x20U)
#define _30_CAC_RCDS_DIV8192             (0x30U)
#define _00_CAC_DFS_OFF                  (0x00U)
#define _40_CAC_DFS_DIV1                 (0x40U)
#define _80_CAC_DFS_DIV4                 (0x80U)
#define _C0_CAC_DFS_DIV16                (0xC0U)
/* CAC interrupt request enable register (CAICR): interrupt enables and status flag clears */
#define _00_CAC_FERRIE_DISABLE           (0x00U)
#define _01_CAC_FERRIE_ENABLE            (0x01U)
#define _00_CAC_MENDIE_DISABLE           (0x00U)
#define _02_CAC_MENDIE_ENABLE            (0x02U)
#define _00_CAC_OVFIE_DISABLE            (0x00U)
#define _04_CAC_OVFIE_ENABLE             (0x04U)
#define _70_CAC_FLAGS_CLEAR              (0x70U)

/* Interrupt priority level (IPR) */
#define _00_CAC_PRIORITY_LEVEL0          (0x00U)
#define _01_CAC_PRIORITY_LEVEL1          (0x01U)
#define _02_CAC_PRIORITY_LEVEL2          (0x02U)
#define _03_CAC_PRIORITY_LEVEL3          (0x03U)
#define _04_CAC_PRIORITY_LEVEL4          (0x04U)
#define _05_CAC_PRIORITY_LEVEL5          (0x05U)
#define _06_CAC_PRIORITY_LEVEL6          (0x06U)
#define _07_CAC_PRIORITY_LEVEL7          (0x07U)
#define _08_CAC_PRIORITY_LEVEL8          (0x08U)
#define _09_CAC_PRIORITY_LEVEL9          (0x09U)
#define _0A_CAC_PRIORITY_LEVEL10         (0x0AU)
#define _0B_CAC_PRIORITY_LEVEL11         (0x0BU)
#define _0C_CAC_PRIORITY_LEVEL12         (0x0CU)
#define _0D_CAC_PRIORITY_LEVEL13         (0x0DU)
#define _0E_CAC_PRIORITY_LEVEL14         (0x0EU)
#define _0F_CAC_PRIORITY_LEVEL15         (0x0FU)

#endif

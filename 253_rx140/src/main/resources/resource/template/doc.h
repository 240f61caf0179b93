/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the data operation circuit (DOC) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DOC_H
#define DOC_H

/* DOC control register (DOCR): operation mode (OMS), detection condition (DCSEL), interrupt enable (DOPCIE),
   DOPCF flag clear (DOPCFCL) */
#define _00_DOC_OPERATION_MODE_COMPARISON    (0x00U)
#define _01_DOC_OPERATION_MODE_ADDITION      (0x01U)
#define _02_DOC_OPERATION_MODE_SUBTRACTION   (0x02U)
#define _00_DOC_COMPARISON_DETECT_MISMATCH   (0x00U)
#define _04_DOC_COMPARISON_DETECT_MATCH      (0x04U)
#define _00_DOC_DOPCI_DISABLE                (0x00U)
#define _10_DOC_DOPCI_ENABLE                 (0x10U)
#define _40_DOC_DOPCF_CLEAR                  (0x40U)

/* Interrupt priority level (IPR) */
#define _00_DOC_PRIORITY_LEVEL0              (0x00U)
#define _01_DOC_PRIORITY_LEVEL1              (0x01U)
#define _02_DOC_PRIORITY_LEVEL2              (0x02U)
#define _03_DOC_PRIORITY_LEVEL3              (0x03U)
#define _04_DOC_PRIORITY_LEVEL4              (0x04U)
#define _05_DOC_PRIORITY_LEVEL5              (0x05U)
#define _06_DOC_PRIORITY_LEVEL6              (0x06U)
#define _07_DOC_PRIORITY_LEVEL7              (0x07U)
#define _08_DOC_PRIORITY_LEVEL8              (0x08U)
#define _09_DOC_PRIORITY_LEVEL9              (0x09U)
#define _0A_DOC_PRIORITY_LEVEL10             (0x0AU)
#define _0B_DOC_PRIORITY_LEVEL11             (0x0BU)
#define _0C_DOC_PRIORITY_LEVEL12             (0x0CU)
#define _0D_DOC_PRIORITY_LEVEL13             (0x0DU)
#define _0E_DOC_PRIORITY_LEVEL14             (0x0EU)
#define _0F_DOC_PRIORITY_LEVEL15             (0x0FU)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the I/O ports.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PORT_H
#define PORT_H

#include "r_cg_macrodriver.h"

/* Port bits (PODR, PDR, EOSR, EORR) */
#define _PORT_BIT00                             (0x0001U)
#define _PORT_BIT01                             (0x0002U)
#define _PORT_BIT02                             (0x0004U)
#define _PORT_BIT03                             (0x0008U)
#define _PORT_BIT04                             (0x0010U)
#define _PORT_BIT05                             (0x0020U)
#define _PORT_BIT06                             (0x0040U)
#define _PORT_BIT07                             (0x0080U)
#define _PORT_BIT08                             (0x0100U)
#define _PORT_BIT09                             (0x0200U)
#define _PORT_BIT10                             (0x0400U)
#define _PORT_BIT11                             (0x0800U)
#define _PORT_BIT12                             (0x1000U)
#define _PORT_BIT13                             (0x2000U)
#define _PORT_BIT14                             (0x4000U)
#define _PORT_BIT15                             (0x8000U)

/* Pin function select registers (PmnPFS) */
#define _00000010_PORT_PCR_ON                   (0x00000010UL)
#define _00000040_PORT_NCODR_NMOS               (0x00000040UL)
#define _00001000_PORT_EOFR_RISING              (0x00001000UL)
#define _00002000_PORT_EOFR_FALLING             (0x00002000UL)
#define _00003000_PORT_EOFR_BOTH                (0x00003000UL)

/* Output current control enable register (CCDE) */
#define _00_P100_OUTPUT_CURRENT_OFF             (0x00U)
#define _01_P100_OUTPUT_CURRENT_ON              (0x01U)
#define _00_P302_OUTPUT_CURRENT_OFF             (0x00U)
#define _02_P302_OUTPUT_CURRENT_ON              (0x02U)
#define _00_P303_OUTPUT_CURRENT_OFF             (0x00U)
#define _04_P303_OUTPUT_CURRENT_ON              (0x04U)

/* Output current select registers (PmnCCS) */
#define _00_PORT_CCS_2MA                        (0x00U)
#define _01_PORT_CCS_5MA                        (0x01U)
#define _02_PORT_CCS_10MA                       (0x02U)

/* Output current trimming register (CCTRM) */
#define _0F_PORT_CCTRM_CURRENT_TRIM_LEVE0       (0x0FU)
#define _0E_PORT_CCTRM_CURRENT_TRIM_LEVE1       (0x0EU)
#define _0D_PORT_CCTRM_CURRENT_TRIM_LEVE2       (0x0DU)
#define _0C_PORT_CCTRM_CURRENT_TRIM_LEVE3       (0x0CU)
#define _0B_PORT_CCTRM_CURRENT_TRIM_LEVE4       (0x0BU)
#define _0A_PORT_CCTRM_CURRENT_TRIM_LEVE5       (0x0AU)
#define _09_PORT_CCTRM_CURRENT_TRIM_LEVE6       (0x09U)
#define _08_PORT_CCTRM_CURRENT_TRIM_LEVE7       (0x08U)
#define _07_PORT_CCTRM_CURRENT_TRIM_LEVE8       (0x07U)
#define _06_PORT_CCTRM_CURRENT_TRIM_LEVE9       (0x06U)
#define _05_PORT_CCTRM_CURRENT_TRIM_LEVE10      (0x05U)
#define _04_PORT_CCTRM_CURRENT_TRIM_LEVE11      (0x04U)
#define _03_PORT_CCTRM_CURRENT_TRIM_LEVE12      (0x03U)
#define _02_PORT_CCTRM_CURRENT_TRIM_LEVE13      (0x02U)
#define _01_PORT_CCTRM_CURRENT_TRIM_LEVE14      (0x01U)
#define _00_PORT_CCTRM_CURRENT_TRIM_LEVE15      (0x00U)

#endif

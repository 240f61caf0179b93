/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the DTC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DTC_H
#define DTC_H

#include "r_cg_macrodriver.h"

/* DTC control register (DTCCRj) bits */
#define _00_DTC_DATA_SIZE_8BITS            (0x00U)
#define _40_DTC_DATA_SIZE_16BITS           (0x40U)
#define _00_DTC_REPEAT_INT_DISABLE         (0x00U)
#define _20_DTC_REPEAT_INT_ENABLE          (0x20U)
#define _00_DTC_CHAIN_TRANSFER_DISABLE     (0x00U)
#define _10_DTC_CHAIN_TRANSFER_ENABLE      (0x10U)
#define _00_DTC_DEST_ADDR_FIXED            (0x00U)
#define _08_DTC_DEST_ADDR_INCREMENTED      (0x08U)
#define _00_DTC_SOURCE_ADDR_FIXED          (0x00U)
#define _04_DTC_SOURCE_ADDR_INCREMENTED    (0x04U)
#define _00_DTC_REPEAT_AREA_DEST           (0x00U)
#define _02_DTC_REPEAT_AREA_SOURCE         (0x02U)
#define _00_DTC_TRANSFER_MODE_NORMAL       (0x00U)
#define _01_DTC_TRANSFER_MODE_REPEAT       (0x01U)

/* Activation enable bits (DTCENi) */
#define _40_DTC_INTP0_ACTIVATION_ENABLE         (0x40U)
#define _20_DTC_INTP1_ACTIVATION_ENABLE         (0x20U)
#define _10_DTC_INTP2_ACTIVATION_ENABLE         (0x10U)
#define _08_DTC_INTP3_ACTIVATION_ENABLE         (0x08U)
#define _04_DTC_INTP4_ACTIVATION_ENABLE         (0x04U)
#define _02_DTC_INTP5_ACTIVATION_ENABLE         (0x02U)
#define _01_DTC_INTP6_ACTIVATION_ENABLE         (0x01U)
#define _80_DTC_INTP7_ACTIVATION_ENABLE         (0x80U)
#define _40_DTC_KEY_ACTIVATION_ENABLE           (0x40U)
#define _20_DTC_AD_ACTIVATION_ENABLE            (0x20U)
#define _10_DTC_UART0R_ACTIVATION_ENABLE        (0x10U)
#define _08_DTC_UART0T_ACTIVATION_ENABLE        (0x08U)
#define _04_DTC_UART1R_ACTIVATION_ENABLE        (0x04U)
#define _02_DTC_UART1T_ACTIVATION_ENABLE        (0x02U)
#define _01_DTC_UART2R_ACTIVATION_ENABLE        (0x01U)
#define _80_DTC_UART2T_ACTIVATION_ENABLE        (0x80U)
#define _40_DTC_UART3R_ACTIVATION_ENABLE        (0x40U)
#define _20_DTC_UART3T_ACTIVATION_ENABLE        (0x20U)
#define _10_DTC_UARTA0R_ACTIVATION_ENABLE       (0x10U)
#define _08_DTC_UARTA0T_ACTIVATION_ENABLE       (0x08U)
#define _04_DTC_UARTA1R_ACTIVATION_ENABLE       (0x04U)
#define _02_DTC_UARTA1T_ACTIVATION_ENABLE       (0x02U)
#define _01_DTC_TAU00_ACTIVATION_ENABLE         (0x01U)
#define _80_DTC_TAU01_ACTIVATION_ENABLE         (0x80U)
#define _40_DTC_TAU02_ACTIVATION_ENABLE         (0x40U)
#define _20_DTC_TAU03_ACTIVATION_ENABLE         (0x20U)
#define _10_DTC_TAU04_ACTIVATION_ENABLE         (0x10U)
#define _08_DTC_TAU05_ACTIVATION_ENABLE         (0x08U)
#define _04_DTC_TAU06_ACTIVATION_ENABLE         (0x04U)
#define _02_DTC_TAU07_ACTIVATION_ENABLE         (0x02U)
#define _01_DTC_RTC_ACTIVATION_ENABLE           (0x01U)
#define _80_DTC_ITL_ACTIVATION_ENABLE           (0x80U)
#define _40_DTC_CTSUWR_ACTIVATION_ENABLE        (0x40U)
#define _20_DTC_CTSURD_ACTIVATION_ENABLE        (0x20U)
#define _10_DTC_COMP0_ACTIVATION_ENABLE         (0x10U)
#define _08_DTC_COMP1_ACTIVATION_ENABLE         (0x08U)
#define _04_DTC_ELCL_ACTIVATION_ENABLE          (0x04U)
#define _02_DTC_SMS_ACTIVATION_ENABLE           (0x02U)
#define _01_DTC_LVD_ACTIVATION_ENABLE           (0x01U)

/* One set of control data (8 bytes) */
typedef struct
{
    uint8_t  dtccr;
    uint8_t  dtbls;
    uint8_t  dtcct;
    uint8_t  dtrld;
    uint16_t dtsar;
    uint16_t dtdar;
} st_dtc_data_t;

#endif

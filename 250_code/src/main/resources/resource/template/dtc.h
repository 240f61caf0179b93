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

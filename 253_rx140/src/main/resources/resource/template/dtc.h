/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the data transfer controller (DTC) drivers: register bit values and
*                    the transfer information layouts.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DTC_H
#define DTC_H

/* DTC control register (DTCCR): reserved bit 3 (write 1), transfer data read skip (RRS) */
#define _08_DTC_DTCCR_DEFAULT                 (0x08U)
#define _00_DTC_TRANSFER_READ_SKIP_DISABLE    (0x00U)
#define _10_DTC_TRANSFER_READ_SKIP_ENABLE     (0x10U)
/* DTC address mode register (DTCADMOD): short-address mode (SHORT) */
#define _00_DTC_ADDRESS_MODE_FULL             (0x00U)
#define _01_DTC_ADDRESS_MODE_SHORT            (0x01U)

/* DTC mode register A (MRA): transfer mode (MD), data size (SZ), source address mode (SM) */
#define _00_DTC_TRANSFER_MODE_NORMAL          (0x00U)
#define _40_DTC_TRANSFER_MODE_REPEAT          (0x40U)
#define _80_DTC_TRANSFER_MODE_BLOCK           (0x80U)
#define _00_DTC_DATA_SIZE_8BITS               (0x00U)
#define _10_DTC_DATA_SIZE_16BITS              (0x10U)
#define _20_DTC_DATA_SIZE_32BITS              (0x20U)
#define _00_DTC_SRC_ADDRESS_FIXED             (0x00U)
#define _08_DTC_SRC_ADDRESS_INCREMENTED       (0x08U)
#define _0C_DTC_SRC_ADDRESS_DECREMENTED       (0x0CU)

/* DTC mode register B (MRB): chain transfer (CHNE, CHNS), interrupt select (DISEL), repeat/block area (DTS),
   destination address mode (DM) */
#define _00_DTC_CHAIN_TRANSFER_DISABLE        (0x00U)
#define _80_DTC_CHAIN_TRANSFER_ENABLE         (0x80U)
#define _00_DTC_CHAIN_TRANSFER_CONTINUOUS     (0x00U)
#define _40_DTC_CHAIN_TRANSFER_NORMAL         (0x40U)
#define _00_DTC_INTERRUPT_COMPLETED           (0x00U)
#define _20_DTC_INTERRUPT_EACH_TRANSFER       (0x20U)
#define _00_DTC_REPEAT_BLOCK_DESTINATION      (0x00U)
#define _10_DTC_REPEAT_BLOCK_SOURCE           (0x10U)
#define _00_DTC_DST_ADDRESS_FIXED             (0x00U)
#define _08_DTC_DST_ADDRESS_INCREMENTED       (0x08U)
#define _0C_DTC_DST_ADDRESS_DECREMENTED       (0x0CU)

/* Transfer information in full-address mode: MRA (bits 31-24) and MRB (bits 23-16), SAR, DAR,
   CRA (bits 31-16) and CRB (bits 15-0) */
typedef struct
{
    uint32_t mra_mrb;
    uint32_t sar;
    uint32_t dar;
    uint32_t cra_crb;
} st_dtc_data_t;

/* Transfer information in short-address mode: MRA and the 24-bit SAR, MRB and the 24-bit DAR, CRA and CRB */
typedef struct
{
    uint32_t mra_sar;
    uint32_t mrb_dar;
    uint32_t cra_crb;
} st_dtc_short_data_t;

#endif

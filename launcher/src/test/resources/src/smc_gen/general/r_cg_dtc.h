/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_dtc.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the DTC peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef DTC_H
#define DTC_H

#include "r_cg_macrodriver.h"

/* Transfer information of one DTC transfer, in the order the DTC reads it */
typedef struct
{
    uint16_t reserved;
    uint8_t  mrb;
    uint8_t  mra;
    uint32_t sar;
    uint32_t dar;
    uint16_t crb;
    uint16_t cra;
} r_dtc_transfer_info_t;

#endif

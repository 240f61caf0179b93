/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_da.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the DA peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef DA_H
#define DA_H

#include "r_cg_macrodriver.h"

/* D/A data format (DADPR.DPSEL) */
#define _00_DA_FORMAT_RIGHT_JUSTIFIED           (0x00U)
#define _80_DA_FORMAT_LEFT_JUSTIFIED            (0x80U)
/* D/A analog output enable (DACR.DAOE0, DACR.DAOE1) */
#define _0000_DA_PINOUT_DISABLE                 (0x0000U)
#define _0040_DA_DA0_PINOUT_ENABLE              (0x0040U)
#define _0080_DA_DA1_PINOUT_ENABLE              (0x0080U)

#endif

/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_dtc_common.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Common header file for the DTC peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef DTC_COMMON_H
#define DTC_COMMON_H

#include "r_cg_dtc.h"

void R_DTC_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

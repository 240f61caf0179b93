/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_da_common.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Common header file for the DA peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef DA_COMMON_H
#define DA_COMMON_H

#include "r_cg_da.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

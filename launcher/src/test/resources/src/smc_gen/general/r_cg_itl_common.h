/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_itl_common.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Common header file for the ITL peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef ITL_COMMON_H
#define ITL_COMMON_H

#include "r_cg_itl.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

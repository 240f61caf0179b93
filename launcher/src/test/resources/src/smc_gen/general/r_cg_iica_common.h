/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_iica_common.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Common header file for the IICA peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef IICA_COMMON_H
#define IICA_COMMON_H

#include "r_cg_iica.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

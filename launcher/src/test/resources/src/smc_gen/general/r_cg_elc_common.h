/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_elc_common.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Common header file for the ELC peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef ELC_COMMON_H
#define ELC_COMMON_H

#include "r_cg_elc.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

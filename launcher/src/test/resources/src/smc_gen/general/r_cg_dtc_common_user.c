/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_dtc_common_user.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : User code of the common DTC driver.
* Creation Date    : 
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_dtc_common.h"
#include "r_cg_userdefine.h"

/* Start user code for global. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

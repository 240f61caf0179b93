/***********************************************************************************************************************
* Copyright (C) 2023 Example Corporation
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_smc_cgc_user.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : User code of the CGC (clock generation circuit).
* Creation Date    : 2026-12-14
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_smc_cgc.h"
#include "r_cg_userdefine.h"
/* Start user code for include. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

void R_CGC_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/***********************************************************************************************************************
* File Name        : Config_DTC_user.c
* Description      : This file implements device driver for Config_DTC.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_DTC.h"

void R_Config_DTC_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_dtc_interrupt(void)
{
    /* Start user code for r_dtc_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/***********************************************************************************************************************
* File Name        : Config_IWDT_user.c
* Description      : This file implements device driver for Config_IWDT.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_IWDT.h"

void R_Config_IWDT_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IWDT_interrupt(void)
{
    /* Start user code for r_Config_IWDT_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

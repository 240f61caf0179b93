/***********************************************************************************************************************
* File Name        : Config_TAU0_1_user.c
* Description      : This file implements device driver for Config_TAU0_1.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_TAU0_1.h"

void R_Config_TAU0_1_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_TAU0_1_interrupt(void)
{
    /* Start user code for r_Config_TAU0_1_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

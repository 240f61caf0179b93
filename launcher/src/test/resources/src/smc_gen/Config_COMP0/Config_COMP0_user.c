/***********************************************************************************************************************
* File Name        : Config_COMP0_user.c
* Description      : This file implements device driver for Config_COMP0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_COMP0.h"

void R_Config_COMP0_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_COMP0_interrupt(void)
{
    /* Start user code for r_Config_COMP0_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

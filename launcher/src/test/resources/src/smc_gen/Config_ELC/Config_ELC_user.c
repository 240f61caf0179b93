/***********************************************************************************************************************
* File Name        : Config_ELC_user.c
* Description      : This file implements device driver for Config_ELC.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ELC.h"

void R_Config_ELC_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_ELC_swevt0_interrupt(void)
{
    /* Start user code for r_Config_ELC_swevt0_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

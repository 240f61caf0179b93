/***********************************************************************************************************************
* File Name        : Config_KR_user.c
* Description      : This file implements device driver for Config_KR.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_KR.h"

void R_Config_KR_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_KR_interrupt(void)
{
    /* Start user code for r_Config_KR_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

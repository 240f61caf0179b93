/***********************************************************************************************************************
* File Name        : Config_DA0_user.c
* Description      : This file implements device driver for Config_DA0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_DA0.h"

void R_Config_DA0_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

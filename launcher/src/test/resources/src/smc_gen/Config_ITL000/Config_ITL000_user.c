/***********************************************************************************************************************
* File Name        : Config_ITL000_user.c
* Description      : This file implements device driver for Config_ITL000.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ITL000.h"

void R_Config_ITL000_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

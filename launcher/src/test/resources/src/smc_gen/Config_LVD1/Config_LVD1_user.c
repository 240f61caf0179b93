/***********************************************************************************************************************
* File Name        : Config_LVD1_user.c
* Description      : This file implements device driver for Config_LVD1.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_LVD1.h"

void R_Config_LVD1_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_LVD1_lvd1_interrupt(void)
{
    /* Start user code for r_Config_LVD1_lvd1_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

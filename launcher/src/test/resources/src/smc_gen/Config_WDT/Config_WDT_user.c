/***********************************************************************************************************************
* File Name        : Config_WDT_user.c
* Description      : This file implements device driver for Config_WDT.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_WDT.h"

void R_Config_WDT_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_WDT_interrupt(void)
{
    /* Start user code for r_Config_WDT_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

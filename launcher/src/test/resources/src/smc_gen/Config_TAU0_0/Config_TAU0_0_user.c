/***********************************************************************************************************************
* File Name        : Config_TAU0_0_user.c
* Description      : This file implements device driver for Config_TAU0_0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_TAU0_0.h"

void R_Config_TAU0_0_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/* INTTM00: end of a count of the frequency divider */
void r_Config_TAU0_0_interrupt(void)
{
    /* Start user code for r_Config_TAU0_0_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

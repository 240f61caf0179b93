/***********************************************************************************************************************
* File Name        : Config_TAU0_3_user.c
* Description      : This file implements device driver for Config_TAU0_3.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_TAU0_3.h"

void R_Config_TAU0_3_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/* INTTM03: end of the delay count */
void r_Config_TAU0_3_interrupt(void)
{
    /* Start user code for r_Config_TAU0_3_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

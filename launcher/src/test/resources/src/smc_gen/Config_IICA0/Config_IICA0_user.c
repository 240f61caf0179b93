/***********************************************************************************************************************
* File Name        : Config_IICA0_user.c
* Description      : This file implements device driver for Config_IICA0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_IICA0.h"

void R_Config_IICA0_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IICA0_interrupt(void)
{
    /* communication end of IICA0 */
}

void r_Config_IICA0_callback_master_sendend(void)
{
    /* Start user code for r_Config_IICA0_callback_master_sendend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IICA0_callback_master_receiveend(void)
{
    /* Start user code for r_Config_IICA0_callback_master_receiveend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IICA0_callback_master_error(MD_STATUS flag)
{
    /* Start user code for r_Config_IICA0_callback_master_error. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

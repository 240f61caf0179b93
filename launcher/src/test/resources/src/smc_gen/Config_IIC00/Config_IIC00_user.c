/***********************************************************************************************************************
* File Name        : Config_IIC00_user.c
* Description      : This file implements device driver for Config_IIC00.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_IIC00.h"

void R_Config_IIC00_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IIC00_interrupt(void)
{
    /* transfer end of SAU0 channel 0 */
}

void r_Config_IIC00_callback_master_sendend(void)
{
    /* Start user code for r_Config_IIC00_callback_master_sendend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IIC00_callback_master_receiveend(void)
{
    /* Start user code for r_Config_IIC00_callback_master_receiveend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IIC00_callback_master_error(MD_STATUS flag)
{
    /* Start user code for r_Config_IIC00_callback_master_error. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_IIC00_callback_master_condition(void)
{
    /* Start user code for r_Config_IIC00_callback_master_condition. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

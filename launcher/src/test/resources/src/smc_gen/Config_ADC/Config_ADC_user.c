/***********************************************************************************************************************
* File Name        : Config_ADC_user.c
* Description      : This file implements device driver for Config_ADC.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ADC.h"

void R_Config_ADC_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_ADC_interrupt(void)
{
    /* Start user code for r_Config_ADC_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

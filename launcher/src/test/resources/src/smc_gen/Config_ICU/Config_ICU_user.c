/***********************************************************************************************************************
* File Name        : Config_ICU_user.c
* Description      : This file implements device driver for Config_ICU.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ICU.h"

void R_Config_ICU_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_ICU_nmi_interrupt(void)
{
    /* Start user code for r_Config_ICU_nmi_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_Config_ICU_irq3_interrupt(void)
{
    /* Start user code for r_Config_ICU_irq3_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

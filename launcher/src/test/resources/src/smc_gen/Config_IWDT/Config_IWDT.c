/***********************************************************************************************************************
* File Name        : Config_IWDT.c
* Description      : This file implements device driver for Config_IWDT.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_IWDT.h"

void R_Config_IWDT_Create(void)
{
    /* the IWDT takes its settings from the option byte OFS0 after a reset */
    /* underflow and refresh error raise the non-maskable interrupt */
    R_ICU->NMIER_b.IWDTEN = 1U;
    R_Config_IWDT_Create_UserInit();
}

void R_Config_IWDT_Restart(void)
{
    R_IWDT->IWDTRR = 0x00U;
    R_IWDT->IWDTRR = 0xFFU;
}

/***********************************************************************************************************************
* File Name        : Config_WDT.c
* Description      : This file implements device driver for Config_WDT.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_WDT.h"

void R_Config_WDT_Create(void)
{
    /* register start mode: the WDT counts from the first refresh with these settings */
    R_WDT->WDTCR = _Config_WDT_WDTCR_VALUE;
    R_WDT->WDTRCR = _Config_WDT_WDTRCR_VALUE;
    R_WDT->WDTCSTPR = _Config_WDT_WDTCSTPR_VALUE;
    /* underflow and refresh error raise the interrupt WDT_NMIUNDF, priority _Config_WDT_PRIORITY */
    R_Config_WDT_Create_UserInit();
}

void R_Config_WDT_Restart(void)
{
    R_WDT->WDTRR = 0x00U;
    R_WDT->WDTRR = 0xFFU;
}

/***********************************************************************************************************************
* File Name        : Config_ELC.c
* Description      : This file implements device driver for Config_ELC.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ELC.h"

void R_Config_ELC_Create(void)
{
    /* Stop the event link function while the links are set */
    R_ELC->ELCR = _00_ELC_ELCON_DISABLE;
    /* TAU0 event */
    R_ELC->ELSR0 = 0x1DU;
    /* ELC event */
    R_ELC->ELSR1 = 0x32U;

    R_Config_ELC_Create_UserInit();
}

void R_Config_ELC_Start(void)
{
    R_ELC->ELCR = _80_ELC_ELCON_ENABLE;
}

void R_Config_ELC_Stop(void)
{
    R_ELC->ELCR = _00_ELC_ELCON_DISABLE;
}

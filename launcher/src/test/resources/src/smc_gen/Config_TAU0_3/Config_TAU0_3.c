/***********************************************************************************************************************
* File Name        : Config_TAU0_3.c
* Description      : This file implements device driver for Config_TAU0_3.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_TAU0_3.h"

void R_Config_TAU0_3_Create(void)
{
    /* TAU0 channel 3 (bit 0x0008): mode _Config_TAU0_3_MODE_VALUE, data 0x0F9F */
    /* noise filter bit 0x08, INTTM03 priority 3 */
    R_Config_TAU0_3_Create_UserInit();
}

void R_Config_TAU0_3_Start(void)
{
}

void R_Config_TAU0_3_Stop(void)
{
}

void R_Config_TAU0_3_Software_Trigger(void)
{
}

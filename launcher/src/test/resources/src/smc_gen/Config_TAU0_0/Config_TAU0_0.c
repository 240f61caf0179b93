/***********************************************************************************************************************
* File Name        : Config_TAU0_0.c
* Description      : This file implements device driver for Config_TAU0_0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_TAU0_0.h"

void R_Config_TAU0_0_Create(void)
{
    /* TAU0 channel 0 (bit 0x0001): mode _Config_TAU0_0_MODE_VALUE, data 0x01F3 */
    /* noise filter bit 0x0001, TO00 starts at 1 */
    /* INTTM00 enabled, priority 3 */
    R_Config_TAU0_0_Create_UserInit();
}

void R_Config_TAU0_0_Start(void)
{
}

void R_Config_TAU0_0_Stop(void)
{
}

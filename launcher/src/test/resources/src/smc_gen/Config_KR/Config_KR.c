/***********************************************************************************************************************
* File Name        : Config_KR.c
* Description      : This file implements device driver for Config_KR.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_KR.h"

void R_Config_KR_Create(void)
{
    volatile uint32_t w_count;

    /* KRCTL = _Config_KR_KRCTL_VALUE, KRM = _Config_KR_KRM_VALUE */
    for (w_count = 0UL; w_count < _Config_KR_WAIT_COUNT; w_count++)
    {
        /* wait for the key return mode to settle */
    }

    R_Config_KR_Create_UserInit();
}

void R_Config_KR_Start(void)
{
    /* clear the pending request and enable interrupt number _Config_KR_INTERRUPT_NUMBER */
}

void R_Config_KR_Stop(void)
{
    /* disable interrupt number _Config_KR_INTERRUPT_NUMBER */
}

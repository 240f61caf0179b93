/***********************************************************************************************************************
* File Name        : Config_LVD1.c
* Description      : This file implements device driver for Config_LVD1.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_LVD1.h"

void R_Config_LVD1_Create(void)
{
    volatile uint32_t w_count;

    for (w_count = 0UL; w_count < _LVD1_WAIT_COUNT; w_count++)
    {
        /* wait for the voltage detection circuit to stabilize */
    }

    R_Config_LVD1_Create_UserInit();
}

void R_Config_LVD1_Start(void)
{
}

void R_Config_LVD1_Stop(void)
{
}

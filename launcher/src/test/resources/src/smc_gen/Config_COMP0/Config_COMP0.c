/***********************************************************************************************************************
* File Name        : Config_COMP0.c
* Description      : This file implements device driver for Config_COMP0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_COMP0.h"

void R_Config_COMP0_Create(void)
{
    /* mode _Config_COMP0_SPEED_VALUE, reference _Config_COMP0_REFERENCE_VALUE,
       filter _Config_COMP0_FILTER_VALUE */
    R_Config_COMP0_Create_UserInit();
}

void R_Config_COMP0_Start(void)
{
    /* output _Config_COMP0_OUTPUT_VALUE */
}

void R_Config_COMP0_Stop(void)
{
}

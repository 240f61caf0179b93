/***********************************************************************************************************************
* File Name        : Config_ITL000.c
* Description      : This file implements device driver for Config_ITL000.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ITL000.h"

void R_Config_ITL000_Create(void)
{
    /* ITL000: compare value 0x0063 */
    R_Config_ITL000_Create_UserInit();
}

void R_Config_ITL000_Start(void)
{
}

void R_Config_ITL000_Stop(void)
{
}

/***********************************************************************************************************************
* File Name        : Config_TAU0_1.c
* Description      : This file implements device driver for Config_TAU0_1.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_TAU0_1.h"

void R_Config_TAU0_1_Create(void)
{
    /* channel bit 0x0002: mode register _Config_TAU0_1_MODE_VALUE, data register 0x0063 */
    /* noise filter of the TI pin input on: filter enable bit 0x02 */
    /* count completion interrupt: vector 1 (table entry 20), priority level 3 (0xCF) */
    R_Config_TAU0_1_Create_UserInit();
}

void R_Config_TAU0_1_Start(void)
{
    /* start the channels of bit 0x0002 */
}

void R_Config_TAU0_1_Stop(void)
{
    /* stop the channels of bit 0x0002 */
}

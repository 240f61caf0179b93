/***********************************************************************************************************************
* File Name        : Config_ICU.c
* Description      : This file implements device driver for Config_ICU.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ICU.h"

void R_Config_ICU_Create(void)
{
    /* NMI pin: NMICR = _Config_ICU_NMICR_VALUE, then the NMI pin interrupt is enabled (NMIER.NMIEN = 1) */
    /* IRQ3: IRQCR3 = _Config_ICU_IRQ3_IRQCR_VALUE, priority _Config_ICU_IRQ3_PRIORITY */
    R_Config_ICU_Create_UserInit();
}

void R_Config_ICU_IRQ3_Start(void)
{
    /* IRQ3: clear the pending request and enable interrupt number 22 */
}

void R_Config_ICU_IRQ3_Stop(void)
{
    /* IRQ3: disable interrupt number 22 */
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the A/D converter peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_ad_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_ADC_Set_PowerOn(void)
{
    /* supply the clock to the A/D converter */
    ADCEN = 1U;
}

void R_ADC_Set_PowerOff(void)
{
    /* stop the clock of the A/D converter */
    ADCEN = 0U;
}

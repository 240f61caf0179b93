/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the D/A converter peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_da_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_DAC_Create(void)
{
    /* supply the clock to the D/A converter; the channels are set by their own drivers */
    R_DAC_Set_PowerOn();
}

void R_DAC_Set_PowerOn(void)
{
    DACEN = 1U;
}

void R_DAC_Set_PowerOff(void)
{
    /* stop the clock of the D/A converter */
    DACEN = 0U;
}

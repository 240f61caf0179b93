/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the remote control signal receiver (REMC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_remc_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_REMC_Set_PowerOn(void)
{
    REMCEN = 1U;    /* supply the input clock to the REMC */
}

void R_REMC_Set_PowerOff(void)
{
    REMCEN = 0U;    /* stop the input clock of the REMC */
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the TAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_TAU0_Create(void)
{
    /* supply the clock to TAU0 before its channels are created; each channel sets its own prescaler field */
    TAU0EN = 1U;
    TT0 = 0xFFFFU;
}

void R_TAU1_Create(void)
{
    /* supply the clock to TAU1 before its channels are created; each channel sets its own prescaler field */
    TAU1EN = 1U;
    TT1 = 0xFFFFU;
}

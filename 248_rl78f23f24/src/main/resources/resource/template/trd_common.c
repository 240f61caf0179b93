/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the TRD peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_trd_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_TRD_Create(void)
{
    /* supply the clock to timer RD and stop both channels before each channel is created */
    TRD0EN = 1U;
    TRDSTR = 0x0CU;
}

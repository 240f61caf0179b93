/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the TKB peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_tkb_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_TKB_Create(void)
{
    /* supply the clock to timer KB before each channel is created */
    TKBEN = 1U;
}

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
    /* release TAU0 from the module stop state and set its operation clocks before its channels are created */
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the REMC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_remc_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_REMC_Create(void)
{
    /* release the REMC from the module stop state before its configuration is created */
}

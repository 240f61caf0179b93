/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the UARTA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_uarta_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_UARTA_Create(void)
{
    /* release UARTA from the module stop state before the UARTA configurations are created */
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the ITL peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_itl_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_ITL_Create(void)
{
    /* release the 32-bit interval timer from the module stop state before its channels are created */
}

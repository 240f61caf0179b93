/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the DTC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_dtc_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_DTC_Create(void)
{
    /* release the DTC from the module stop state before the DTC configurations are created */
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the DA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_da_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_DAC_Create(void)
{
    /* release the D/A converter from the module stop state before the DA configurations are created */
}

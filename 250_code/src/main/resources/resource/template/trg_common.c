/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the TRG peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_trg_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_TRG_Create(void)
{
    /* supply the clock to timer RG and stop the count before the channel is created */
    TRGEN = 1U;
    TRGMR &= (uint8_t)~_80_TRG_COUNT_START;
}

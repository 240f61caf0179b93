/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the TRX peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_trx_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_TRX_Create(void)
{
    /* supply the clock to timer RX and stop the count before the channel is created */
    TRXEN = 1U;
    TRXMR &= (uint8_t)~_01_TRX_COUNT_START;
}

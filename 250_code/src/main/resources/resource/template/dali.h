/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the DALI function of UART0.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DALI_H
#define DALI_H

#include "r_cg_macrodriver.h"

/* DALI transfer rate and the SAU0 channels that carry DALITxD0 (channel 0) and DALIRxD0 (channel 1) */
#define _DALI_BAUDRATE_BPS          (1200U)
#define _0001_DALI_SAU0_CH0_TX      (0x0001U)
#define _0002_DALI_SAU0_CH1_RX      (0x0002U)

#endif

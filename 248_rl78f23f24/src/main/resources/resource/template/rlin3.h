/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the RLIN3 peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RLIN3_H
#define RLIN3_H

#include "r_cg_macrodriver.h"

/* LIN control register n (LCUCn): reset mode or operation mode */
#define _00_RLIN3_RESET_MODE    (0x00U)
#define _01_RLIN3_OPERATION_MODE    (0x01U)
/* LIN wake-up baud rate select register n (LWBRn): prescaler clock 2^LPRS (bits 3 to 1) */
#define _00_RLIN3_PRESCALER_CLOCK_SELECT_1    (0x00U)
#define _02_RLIN3_PRESCALER_CLOCK_SELECT_2    (0x02U)
#define _04_RLIN3_PRESCALER_CLOCK_SELECT_4    (0x04U)
#define _06_RLIN3_PRESCALER_CLOCK_SELECT_8    (0x06U)
#define _08_RLIN3_PRESCALER_CLOCK_SELECT_16    (0x08U)
#define _0A_RLIN3_PRESCALER_CLOCK_SELECT_32    (0x0AU)
#define _0C_RLIN3_PRESCALER_CLOCK_SELECT_64    (0x0CU)
#define _0E_RLIN3_PRESCALER_CLOCK_SELECT_128    (0x0EU)
/* LWBRn: bit sampling count NSPB + 1 (bits 7 to 4) */
#define _50_RLIN3_6BIT_SAMPLING    (0x50U)
#define _60_RLIN3_7BIT_SAMPLING    (0x60U)
#define _70_RLIN3_8BIT_SAMPLING    (0x70U)
#define _80_RLIN3_9BIT_SAMPLING    (0x80U)
#define _90_RLIN3_10BIT_SAMPLING    (0x90U)
#define _A0_RLIN3_11BIT_SAMPLING    (0xA0U)
#define _B0_RLIN3_12BIT_SAMPLING    (0xB0U)
#define _C0_RLIN3_13BIT_SAMPLING    (0xC0U)
#define _D0_RLIN3_14BIT_SAMPLING    (0xD0U)
#define _E0_RLIN3_15BIT_SAMPLING    (0xE0U)
#define _F0_RLIN3_16BIT_SAMPLING    (0xF0U)
/* LIN mode register n (LMDn): UART mode and the receive noise filter */
#define _01_RLIN3_UART_MODE    (0x01U)
#define _00_RLIN3_NOISE_FILTER_ENABLE    (0x00U)
#define _20_RLIN3_NOISE_FILTER_DISABLE    (0x20U)
/* UART configuration register n (LBFCn): data length, direction, stop bits, parity and the data levels */
#define _00_RLIN3_LENGTH_8    (0x00U)
#define _01_RLIN3_LENGTH_7    (0x01U)
#define _00_RLIN3_LSB    (0x00U)
#define _02_RLIN3_MSB    (0x02U)
#define _00_RLIN3_STOP_1    (0x00U)
#define _04_RLIN3_STOP_2    (0x04U)
#define _00_RLIN3_PARITY_NONE    (0x00U)
#define _08_RLIN3_PARITY_EVEN    (0x08U)
#define _10_RLIN3_PARITY_ZERO    (0x10U)
#define _18_RLIN3_PARITY_ODD    (0x18U)
#define _00_RLIN3_RECEIVE_LEVEL_NORMAL    (0x00U)
#define _20_RLIN3_RECEIVE_LEVEL_INVERTED    (0x20U)
#define _00_RLIN3_TRANSMIT_LEVEL_NORMAL    (0x00U)
#define _40_RLIN3_TRANSMIT_LEVEL_INVERTED    (0x40U)
/* UART operation enable register n (LUOERn) */
#define _01_RLIN3_TRANSMIT_ENABLE    (0x01U)
#define _02_RLIN3_RECEIVE_ENABLE    (0x02U)
/* LIN error status register n (LESTn): the error flags that INTLSn reports */
#define _1F_RLIN3_ERROR_FLAGS    (0x1FU)

#endif

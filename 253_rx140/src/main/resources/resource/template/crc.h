/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the CRC calculator (CRC) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CRC_H
#define CRC_H

/* CRC control register (CRCCR): polynomial select (GPS), bit order (LMS), CRCDOR clear (DORCLR) */
#define _01_CRC_8                        (0x01U)
#define _02_CRC_16                       (0x02U)
#define _03_CRC_CCITT                    (0x03U)
#define _00_CRC_LSB_FIRST                (0x00U)
#define _04_CRC_MSB_FIRST                (0x04U)
#define _80_CRC_DOR_CLEAR                (0x80U)

#endif

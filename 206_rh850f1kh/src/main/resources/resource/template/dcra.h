/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the data CRC (DCRA) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DCRA_H
#define DCRA_H

/* DCRA control register (DCRAnCTL): input data size (ISZ[1:0]) */
#define _DCRA_INPUT_SIZE_32BIT               (0x00U) /* 32-bit input data */
#define _DCRA_INPUT_SIZE_16BIT               (0x02U) /* 16-bit input data */
#define _DCRA_INPUT_SIZE_8BIT                (0x04U) /* 8-bit input data */
/* DCRA control register (DCRAnCTL): generating polynomial (POL) */
#define _DCRA_POLYNOMIAL_32_ETHERNET         (0x00U) /* 32-bit Ethernet CRC */
#define _DCRA_POLYNOMIAL_16_CCITT            (0x01U) /* 16-bit CCITT CRC */

#endif

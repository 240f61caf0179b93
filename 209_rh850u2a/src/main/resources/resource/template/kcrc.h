/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the data CRC (KCRC) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef KCRC_H
#define KCRC_H

/* KCRC control register (KCRCnCTL): input data size (ISZ) */
#define _KCRC_INPUT_SIZE_32BIT               (0x00000000UL) /* 32-bit input data */
#define _KCRC_INPUT_SIZE_16BIT               (0x00000010UL) /* 16-bit input data */
#define _KCRC_INPUT_SIZE_8BIT                (0x00000020UL) /* 8-bit input data */
/* KCRC control register (KCRCnCTL): generating polynomial (POL) */
#define _KCRC_POLYNOMIAL_32_ETHERNET         (0x00000000UL) /* 32-bit Ethernet CRC */
#define _KCRC_POLYNOMIAL_16_CCITT            (0x00000001UL) /* 16-bit CCITT CRC */

#endif

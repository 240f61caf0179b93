/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the CSIG drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CSIG_H
#define CSIG_H

/* CSIGn control register 0 (CSIGnCTL0): operation clock, transmission and reception permission */
#define _CSIG_OPERATION_CLOCK_STOP           (0x00U) /* PWR */
#define _CSIG_OPERATION_CLOCK_PROVIDE        (0x80U)
#define _CSIG_TRANSMISSION_PERMIT            (0x40U) /* TXE */
#define _CSIG_RECEPTION_PERMIT               (0x20U) /* RXE */
/* CSIGn control register 1 (CSIGnCTL1) */
#define _CSIG_TRANSMISSION_END_INTERRUPT     (0x00000000UL) /* SLIT */
#define _CSIG_BUFFER_EMPTY_INTERRUPT         (0x00010000UL)
#define _CSIG_NO_DELAY                       (0x00000000UL) /* EDLE */
#define _CSIG_HALF_CLOCK_DELAY               (0x00000080UL)
#define _CSIG_DATA_CONSISTENCY_CHECK_DISABLE (0x00000000UL) /* DCS */
#define _CSIG_DATA_CONSISTENCY_CHECK_ENABLE  (0x00000040UL)
#define _CSIG_HANDSHAKE_DISABLE              (0x00000000UL) /* HSE */
#define _CSIG_HANDSHAKE_ENABLE               (0x00000004UL)
#define _CSIG_SLAVE_SELECT_DISABLE           (0x00000000UL) /* SSE: CSIGnSSI input */
#define _CSIG_SLAVE_SELECT_ENABLE            (0x00000002UL)
/* CSIGn control register 2 (CSIGnCTL2): PRS = 111, slave mode on the external clock CSIGnSC */
#define _CSIG_SLAVE                          (0xE000U)
/* CSIGn configuration register 0 (CSIGnCFG0): clock and data phase, direction, parity; data length in bits 27-24 */
#define _CSIG_PHASE_TYPE1                    (0x00000000UL) /* CKP, DAP */
#define _CSIG_PHASE_TYPE2                    (0x00010000UL)
#define _CSIG_PHASE_TYPE3                    (0x00020000UL)
#define _CSIG_PHASE_TYPE4                    (0x00030000UL)
#define _CSIG_PARITY_NONE                    (0x00000000UL) /* PS */
#define _CSIG_PARITY_ZERO                    (0x10000000UL)
#define _CSIG_PARITY_ODD                     (0x20000000UL)
#define _CSIG_PARITY_EVEN                    (0x30000000UL)
#define _CSIG_MSB_FIRST                      (0x00000000UL) /* DIR */
#define _CSIG_LSB_FIRST                      (0x00040000UL)
#define _CSIG_DATA_LENGTH_SHIFT              (24U)          /* DLS: 0 stands for 16 bits */
/* CSIGn status register 0 (CSIGnSTR0): overrun, parity and data consistency errors */
#define _CSIG_ERROR_FLAGS                    (0x0000000BUL)
/* EIINT channel control: table reference; port drive strength protection */
#define _CSIG_INT_TABLE_VECTOR               (0x0040U)
#define _CSIG_PORT_WRITE_PROTECT_KEY         (0x000000A5UL)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the CSIH drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CSIH_H
#define CSIH_H

/* CSIHn control register 0 (CSIHnCTL0): operation clock, transmission and reception permission */
#define _CSIH_OPERATION_CLOCK_STOP           (0x00U) /* PWR */
#define _CSIH_OPERATION_CLOCK_PROVIDE        (0x80U)
#define _CSIH_TRANSMISSION_PERMIT            (0x40U) /* TXE */
#define _CSIH_RECEPTION_PERMIT               (0x20U) /* RXE */
/* CSIHn control register 1 (CSIHnCTL1) */
#define _CSIH_TRANSMISSION_END_INTERRUPT     (0x00000000UL) /* SLIT */
#define _CSIH_BUFFER_EMPTY_INTERRUPT         (0x00010000UL)
#define _CSIH_NO_DELAY                       (0x00000000UL) /* EDLE */
#define _CSIH_HALF_CLOCK_DELAY               (0x00000080UL)
#define _CSIH_DATA_CONSISTENCY_CHECK_DISABLE (0x00000000UL) /* DCS */
#define _CSIH_DATA_CONSISTENCY_CHECK_ENABLE  (0x00000040UL)
#define _CSIH_CHIPSELECT_SIGNAL_INACTIVE     (0x00000000UL) /* CSRI */
#define _CSIH_CHIPSELECT_SIGNAL_HOLD_ACTIVE  (0x00000020UL)
#define _CSIH_HANDSHAKE_DISABLE              (0x00000000UL) /* HSE */
#define _CSIH_HANDSHAKE_ENABLE               (0x00000004UL)
#define _CSIH_SLAVE_SELECT_DISABLE           (0x00000000UL) /* SSE: CSIHnSSI input */
#define _CSIH_SLAVE_SELECT_ENABLE            (0x00000002UL)
#define _CSIH_CHIPSELECT0_ACTIVE_LOW         (0x00000000UL) /* CSL0-7 */
#define _CSIH_CHIPSELECT0_ACTIVE_HIGH        (0x01000000UL)
#define _CSIH_CHIPSELECT1_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT1_ACTIVE_HIGH        (0x02000000UL)
#define _CSIH_CHIPSELECT2_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT2_ACTIVE_HIGH        (0x04000000UL)
#define _CSIH_CHIPSELECT3_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT3_ACTIVE_HIGH        (0x08000000UL)
#define _CSIH_CHIPSELECT4_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT4_ACTIVE_HIGH        (0x10000000UL)
#define _CSIH_CHIPSELECT5_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT5_ACTIVE_HIGH        (0x20000000UL)
#define _CSIH_CHIPSELECT6_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT6_ACTIVE_HIGH        (0x40000000UL)
#define _CSIH_CHIPSELECT7_ACTIVE_LOW         (0x00000000UL)
#define _CSIH_CHIPSELECT7_ACTIVE_HIGH        (0x80000000UL)
/* CSIHn control register 2 (CSIHnCTL2): master mode with the prescaler in bits 15-13; PRS = 111 for slave mode on the
   external clock CSIHnSC */
#define _CSIH_MASTER                         (0x0000U)
#define _CSIH_SLAVE                          (0xE000U)
/* CSIHn configuration registers (CSIHnCFG0-7): clock and data phase, direction, parity, idle enforcement */
#define _CSIH_PHASE_TYPE1                    (0x00000000UL) /* CKP, DAP */
#define _CSIH_PHASE_TYPE2                    (0x10000000UL)
#define _CSIH_PHASE_TYPE3                    (0x20000000UL)
#define _CSIH_PHASE_TYPE4                    (0x30000000UL)
#define _CSIH_PARITY_NONE                    (0x00000000UL) /* PS */
#define _CSIH_PARITY_ZERO                    (0x04000000UL)
#define _CSIH_PARITY_ODD                     (0x08000000UL)
#define _CSIH_PARITY_EVEN                    (0x0C000000UL)
#define _CSIH_MSB_FIRST                      (0x00000000UL) /* DIR */
#define _CSIH_LSB_FIRST                      (0x02000000UL)
#define _CSIH_IDLE_NOT_ENFORCED              (0x00000000UL) /* IDL */
#define _CSIH_IDLE_ENFORCED                  (0x01000000UL)
/* CSIHn status register 0 (CSIHnSTR0): overrun, parity and data consistency errors */
#define _CSIH_ERROR_FLAGS                    (0x0000000BUL)
/* Interrupt control registers: table reference; port drive strength protection */
#ifndef _INT_TABLE_VECTOR
#define _INT_TABLE_VECTOR                    (0x0040U)
#endif
#ifndef _PORT_WRITE_PROTECT_KEY
#define _PORT_WRITE_PROTECT_KEY              (0x000000A5UL)
#endif

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the RLIN3 UART drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef UART_H
#define UART_H

/* RLIN3n wake-up/baud rate selection register (RLN3nLWBR): LPRS (bits 3-1) prescaler clock */
#define _UART_PRESCALER_CLOCK_SELECT_1       (0x00U)
#define _UART_PRESCALER_CLOCK_SELECT_2       (0x02U)
#define _UART_PRESCALER_CLOCK_SELECT_4       (0x04U)
#define _UART_PRESCALER_CLOCK_SELECT_8       (0x06U)
#define _UART_PRESCALER_CLOCK_SELECT_16      (0x08U)
#define _UART_PRESCALER_CLOCK_SELECT_32      (0x0AU)
#define _UART_PRESCALER_CLOCK_SELECT_64      (0x0CU)
#define _UART_PRESCALER_CLOCK_SELECT_128     (0x0EU)
/* RLN3nLWBR: NSPB (bits 7-4) samplings per bit */
#define _UART_4_SAMPLING                     (0x30U)
#define _UART_6_SAMPLING                     (0x50U)
#define _UART_7_SAMPLING                     (0x60U)
#define _UART_8_SAMPLING                     (0x70U)
#define _UART_9_SAMPLING                     (0x80U)
#define _UART_10_SAMPLING                    (0x90U)
#define _UART_11_SAMPLING                    (0xA0U)
#define _UART_12_SAMPLING                    (0xB0U)
#define _UART_13_SAMPLING                    (0xC0U)
#define _UART_14_SAMPLING                    (0xD0U)
#define _UART_15_SAMPLING                    (0xE0U)
#define _UART_16_SAMPLING                    (0xF0U)
/* RLIN3n mode register (RLN3nLMD) */
#define _UART_MODE_SELECT                    (0x01U) /* LMD: UART mode */
#define _UART_NOISE_FILTER_ENABLED           (0x00U) /* LRDNFS */
#define _UART_NOISE_FILTER_DISABLED          (0x20U)
/* RLIN3n UART configuration register (RLN3nLBFC) */
#define _UART_8_BIT_LENGTH                   (0x00U) /* UBLS */
#define _UART_7_BIT_LENGTH                   (0x01U)
#define _UART_LSB                            (0x00U) /* UBOS */
#define _UART_MSB                            (0x02U)
#define _UART_STOP_BIT_1                     (0x00U) /* USBLS */
#define _UART_STOP_BIT_2                     (0x04U)
#define _UART_PARITY_PROHIBITED              (0x00U) /* UPS */
#define _UART_PARITY_EVEN                    (0x08U)
#define _UART_PARITY_ZERO                    (0x10U)
#define _UART_PARITY_ODD                     (0x18U)
#define _UART_RECEPTION_NORMAL               (0x00U) /* URPS */
#define _UART_RECEPTION_INVERTED             (0x20U)
#define _UART_TRANSMISSION_NORMAL            (0x00U) /* UTPS */
#define _UART_TRANSMISSION_INVERTED          (0x40U)
/* RLIN3n control register (RLN3nLCUC) */
#define _UART_LIN_RESET_MODE_CAUSED          (0x00U)
#define _UART_LIN_RESET_MODE_CANCELED        (0x01U)
/* RLIN3n UART operation enable register (RLN3nLUOER) */
#define _UART_TRANSMISSION_ENABLE            (0x01U) /* UTOE */
#define _UART_RECEPTION_ENABLE               (0x02U) /* UROE */
#define _UART_OPERATION_DISABLE              (0x00U)
/* RLIN3n error detection enable register (RLN3nLEDE): bit, overrun and framing errors */
#define _UART_ERROR_DETECTION_ENABLE         (0x0DU)
#define _UART_ERROR_CLEAR                    (0x00U)
/* EIINT channel control (EICn) */
#define _UART_INT_MASK                       (0x0080U) /* EIMK */
#define _UART_INT_REQUEST                    (0x1000U) /* EIRF */

#endif

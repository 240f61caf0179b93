/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the SCI3 drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SCI3_H
#define SCI3_H

/* SCI3n serial mode register (SCI3nSMR) */
#define _SCI3_CLOCK_SELECT_1            (0x00U) /* CKS: PCLK */
#define _SCI3_CLOCK_SELECT_4            (0x01U) /* CKS: PCLK/4 */
#define _SCI3_CLOCK_SELECT_16           (0x02U) /* CKS: PCLK/16 */
#define _SCI3_CLOCK_SELECT_64           (0x03U) /* CKS: PCLK/64 */
#define _SCI3_MULTIPROCESSOR_DISABLE    (0x00U) /* MP */
#define _SCI3_MULTIPROCESSOR_ENABLE     (0x04U)
#define _SCI3_STOP_1                    (0x00U) /* STOP */
#define _SCI3_STOP_2                    (0x08U)
#define _SCI3_PARITY_DISABLE            (0x00U) /* PE, PM */
#define _SCI3_PARITY_EVEN               (0x20U)
#define _SCI3_PARITY_ODD                (0x30U)
#define _SCI3_DATA_LENGTH_8             (0x00U) /* CHR */
#define _SCI3_DATA_LENGTH_7             (0x40U)
#define _SCI3_DATA_LENGTH_16            (0x00U) /* 16 bits: CHR 0 with SCMR.CHR1 0 */
#define _SCI3_ASYNCHRONOUS_MODE         (0x00U) /* CM */
/* SCI3n serial control register (SCI3nSCR) */
#define _SCI3_TIE                       (0x80U)
#define _SCI3_RIE                       (0x40U)
#define _SCI3_TE                        (0x20U)
#define _SCI3_RE                        (0x10U)
#define _SCI3_MPIE                      (0x08U)
#define _SCI3_TEIE                      (0x04U)
#define _SCI3_SCR_CLEAR                 (0x00U)
/* SCI3n smart card mode register (SCI3nSCMR) */
#define _SCI3_TRANSFER_LSB              (0x00U) /* SDIR */
#define _SCI3_TRANSFER_MSB              (0x08U)
#define _SCI3_DATA_INVERT_OFF           (0x00U) /* SINV */
#define _SCI3_DATA_INVERT_ON            (0x04U)
#define _SCI3_DATA_LENGTH_9_16          (0x10U) /* CHR1: 16-bit data */
/* SCI3n serial extended mode register (SCI3nSEMR) */
#define _SCI3_REFERENCE_16              (0x00U) /* ABCS: 16 base clock cycles per bit */
#define _SCI3_REFERENCE_8               (0x10U) /* ABCS: 8 base clock cycles per bit */
#define _SCI3_OUTPUT_CLOCK_NORMAL       (0x00U) /* BGDM */
#define _SCI3_OUTPUT_CLOCK_TWICE        (0x40U)
#define _SCI3_BIT_MODULATION_DISABLE    (0x00U) /* BRME */
#define _SCI3_BIT_MODULATION_ENABLE     (0x04U)
#define _SCI3_START_BIT_LOW_LEVEL       (0x00U) /* RXDESEL */
#define _SCI3_START_BIT_FALLING_EDGE    (0x80U)
/* SCI3n serial status register (SCI3nSSR) */
#define _SCI3_ORER                      (0x20U)
#define _SCI3_FER                       (0x10U)
#define _SCI3_PER                       (0x08U)
#define _SCI3_TEND                      (0x04U)
#define _SCI3_MPBT                      (0x01U)
/* Interrupt control (EICn) */
#define _SCI3_INT_MASK                  (0x0080U)
#define _SCI3_INT_REQUEST               (0x1000U)

#endif

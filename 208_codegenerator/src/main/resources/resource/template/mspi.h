/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the MSPI drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef MSPI_H
#define MSPI_H

/* MSPIn control register 0 (MSPInCTL0) */
#define _MSPI_UNIT_OPERATION_DISABLE         (0x00U) /* EN */
#define _MSPI_UNIT_OPERATION_ENABLE          (0x01U)
/* MSPIn control register 1 (MSPInCTL1): master mode, clock default level, loop-back, sampling, consistency check */
#define _MSPI_MASTER_MODE                    (0x00000000UL) /* MSSEL */
#define _MSPI_SLAVE_MODE                     (0x00000001UL)
#define _MSPI_SLAVE_SELECT_IGNORED           (0x00000000UL) /* SSE: slave select input */
#define _MSPI_SLAVE_SELECT_RECOGNIZED        (0x00000004UL)
#define _MSPI_CLOCK_DEFAULT_LOW              (0x00000000UL) /* CKR */
#define _MSPI_CLOCK_DEFAULT_HIGH             (0x00010000UL)
#define _MSPI_LOOPBACK_DISABLE               (0x00000000UL) /* LBM */
#define _MSPI_LOOPBACK_ENABLE                (0x00000002UL)
#define _MSPI_SAMPLING_STANDARD              (0x00000000UL) /* SAMP */
#define _MSPI_SAMPLING_NEXT_EDGE             (0x00000010UL)
#define _MSPI_CONSISTENCY_CHECK_DISABLE      (0x00000000UL) /* DCS */
#define _MSPI_CONSISTENCY_CHECK_ENABLE       (0x00000020UL)
/* MSPInCTL1: CSP7-CSP0 chip select polarity (bit set: active high) */
#define _MSPI_CS0_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS0_ACTIVE_HIGH                (0x01000000UL)
#define _MSPI_CS1_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS1_ACTIVE_HIGH                (0x02000000UL)
#define _MSPI_CS2_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS2_ACTIVE_HIGH                (0x04000000UL)
#define _MSPI_CS3_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS3_ACTIVE_HIGH                (0x08000000UL)
#define _MSPI_CS4_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS4_ACTIVE_HIGH                (0x10000000UL)
#define _MSPI_CS5_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS5_ACTIVE_HIGH                (0x20000000UL)
#define _MSPI_CS6_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS6_ACTIVE_HIGH                (0x40000000UL)
#define _MSPI_CS7_ACTIVE_LOW                 (0x00000000UL)
#define _MSPI_CS7_ACTIVE_HIGH                (0x80000000UL)
/* MSPIn control register 2 (MSPInCTL2): MSPInSO output in idle state */
#define _MSPI_SO_IDLE_LAST_BIT               (0x00U)
#define _MSPI_SO_IDLE_LOW                    (0x01U)
#define _MSPI_SO_IDLE_HIGH                   (0x02U)
#define _MSPI_SO_IDLE_HIZ                    (0x03U)
/* MSPIn configuration register 0 of channel m (MSPInCFG0m): transfer mode and channel mode */
#define _MSPI_TRANSMISSION                   (0x00010000UL) /* TXE */
#define _MSPI_RECEPTION                      (0x00020000UL) /* RXE */
#define _MSPI_DIRECT_MODE                    (0x00000000UL) /* MD */
#define _MSPI_BUFFER_MODE                    (0x00000001UL)
#define _MSPI_FIFO_MODE                      (0x00000002UL)
/* MSPInCFG0m: FIFO stages (SIZE) */
#define _MSPI_FIFO_STAGES_8                  (0x00000000UL)
#define _MSPI_FIFO_STAGES_16                 (0x00000010UL)
#define _MSPI_FIFO_STAGES_32                 (0x00000020UL)
/* MSPIn configuration register 1 of channel m (MSPInCFG1m): clock phase, direction, parity */
#define _MSPI_SHIFT_EVEN_EDGES               (0x00000000UL) /* DECHG */
#define _MSPI_SHIFT_ODD_EDGES                (0x00010000UL)
#define _MSPI_MSB_FIRST                      (0x00000000UL) /* DIR */
#define _MSPI_LSB_FIRST                      (0x00000100UL)
#define _MSPI_PARITY_NONE                    (0x00000000UL) /* PS */
#define _MSPI_PARITY_EVEN                    (0x00000002UL)
#define _MSPI_PARITY_ODD                     (0x00000003UL)
/* MSPIn clock prescaler (PRCS of MSPInCFG2m): the MSPI clock divided by 4^PRCS */
#define _MSPI_CLOCK_FREQUENCY_DIVISION_1     (0x0000U)
#define _MSPI_CLOCK_FREQUENCY_DIVISION_4     (0x1000U)
#define _MSPI_CLOCK_FREQUENCY_DIVISION_16    (0x2000U)
#define _MSPI_CLOCK_FREQUENCY_DIVISION_64    (0x3000U)
/* MSPIn channel control registers (MSPInCSTSm, MSPInCSTCm) */
#define _MSPI_CHANNEL_ENABLE                 (0x01U) /* CHENS */
#define _MSPI_CHANNEL_DISABLE                (0x01U) /* CHENC */
#define _MSPI_CHANNEL_SOFTWARE_TRIGGER       (0x02U) /* ACTF */
/* Hardware trigger selection (MSPInSSELm) */
#define _MSPI_HW_TRIGGER_DISABLE             (0x00U)
/* Interrupt control registers EICn */
#define _MSPI_INT_REQUEST                    (0x1000U) /* EIRF */
#define _MSPI_INT_MASK                       (0x0080U) /* EIMK */
#define _MSPI_INT_PRIORITY_MASK              (0x000FU) /* EIP */
/* Interrupt priority (EIP of EICn): level 0 highest to 15 lowest */
#define _INT_PRIORITY_HIGHEST                (0x0000U)
#define _INT_PRIORITY_LEVEL1                 (0x0001U)
#define _INT_PRIORITY_LEVEL2                 (0x0002U)
#define _INT_PRIORITY_LEVEL3                 (0x0003U)
#define _INT_PRIORITY_LEVEL4                 (0x0004U)
#define _INT_PRIORITY_LEVEL5                 (0x0005U)
#define _INT_PRIORITY_LEVEL6                 (0x0006U)
#define _INT_PRIORITY_LEVEL7                 (0x0007U)
#define _INT_PRIORITY_LEVEL8                 (0x0008U)
#define _INT_PRIORITY_LEVEL9                 (0x0009U)
#define _INT_PRIORITY_LEVEL10                (0x000AU)
#define _INT_PRIORITY_LEVEL11                (0x000BU)
#define _INT_PRIORITY_LEVEL12                (0x000CU)
#define _INT_PRIORITY_LEVEL13                (0x000DU)
#define _INT_PRIORITY_LEVEL14                (0x000EU)
#define _INT_PRIORITY_LOWEST                 (0x000FU)

#endif

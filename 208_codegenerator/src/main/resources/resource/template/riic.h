/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the RIIC drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RIIC_H
#define RIIC_H

/* RIICn control register 1 (RIICnCR1) */
#define _RIIC_ENABLE                                  (0x00000080UL) /* ICE */
#define _RIIC_RESET                                   (0x00000040UL) /* IICRST */
/* RIICn control register 2 (RIICnCR2) */
#define _RIIC_BUS_BUSY                                (0x00000080UL) /* BBSY */
#define _RIIC_STOP_CONDITION_REQUEST                  (0x00000008UL) /* SP */
#define _RIIC_RESTART_CONDITION_REQUEST               (0x00000004UL) /* RS */
#define _RIIC_START_CONDITION_REQUEST                 (0x00000002UL) /* ST */
/* RIICn mode register 1 (RIICnMR1): CKS (bits 6-4) internal reference clock = clock / n */
#define _RIIC_CLOCK_SELECTION_1                       (0x00000000UL)
#define _RIIC_CLOCK_SELECTION_2                       (0x00000010UL)
#define _RIIC_CLOCK_SELECTION_4                       (0x00000020UL)
#define _RIIC_CLOCK_SELECTION_8                       (0x00000030UL)
#define _RIIC_CLOCK_SELECTION_16                      (0x00000040UL)
#define _RIIC_CLOCK_SELECTION_32                      (0x00000050UL)
#define _RIIC_CLOCK_SELECTION_64                      (0x00000060UL)
#define _RIIC_CLOCK_SELECTION_128                     (0x00000070UL)
/* RIICn bit rate low/high registers (RIICnBRL, RIICnBRH): bits 7-5 read as 1 */
#define _RIIC_BR_UPPER_BITS                           (0x000000E0UL)
/* RIICn mode register 2 (RIICnMR2) */
#define _IIC_SDA_DELAY_OFF                            (0x00000000UL) /* SDDL */
#define _IIC_SDA_DELAY_0                              (0x00000000UL)
#define _IIC_SDA_DELAY_1                              (0x00000010UL)
#define _IIC_SDA_DELAY_2                              (0x00000020UL)
#define _IIC_SDA_DELAY_3                              (0x00000030UL)
#define _IIC_SDA_DELAY_4                              (0x00000040UL)
#define _IIC_SDA_DELAY_5                              (0x00000050UL)
#define _IIC_SDA_DELAY_6                              (0x00000060UL)
#define _IIC_SDA_DELAY_7                              (0x00000070UL)
#define _IIC_SDA_DELAY_CLOCK_IIC                      (0x00000000UL) /* DLCS */
#define _IIC_SDA_DELAY_CLOCK_IIC_2                    (0x00000080UL)
#define _IIC_TIMEOUT_SCL_LOW                          (0x00000002UL) /* TMOL */
#define _IIC_TIMEOUT_SCL_HIGH                         (0x00000004UL) /* TMOH */
#define _IIC_TIMEOUT_SCL_LOW_HIGH                     (0x00000006UL)
#define _IIC_TIMEOUT_LONG_MODE                        (0x00000000UL) /* TMOS */
#define _IIC_TIMEOUT_SHORT_MODE                       (0x00000001UL)
/* RIICn mode register 3 (RIICnMR3): NF noise filter stages */
#define _IIC_NOISE_FILTER_1_STAGE                     (0x00000000UL)
#define _IIC_NOISE_FILTER_2_STAGE                     (0x00000001UL)
#define _IIC_NOISE_FILTER_3_STAGE                     (0x00000002UL)
#define _IIC_NOISE_FILTER_4_STAGE                     (0x00000003UL)
/* RIICn function enable register (RIICnFER) */
#define _RIIC_SCL_SYNC_CIRCUIT_USED                   (0x00000040UL) /* SCLE */
#define _IIC_NOISE_FILTER_USED                        (0x00000020UL) /* NFE */
#define _IIC_NOISE_FILTER_UNUSED                      (0x00000000UL)
#define _IIC_NACK_SUSPENSION_ENABLE                   (0x00000010UL) /* NACKE */
#define _IIC_NACK_SUSPENSION_DISABLE                  (0x00000000UL)
#define _IIC_NACK_ARBITRATION_ENABLE                  (0x00000004UL) /* NALE */
#define _IIC_NACK_ARBITRATION_DISABLE                 (0x00000000UL)
#define _IIC_MASTER_ARBITRATION_ENABLE                (0x00000002UL) /* MALE */
#define _IIC_MASTER_ARBITRATION_DISABLE               (0x00000000UL)
#define _IIC_TIMEOUT_FUNCTION_ENABLE                  (0x00000001UL) /* TMOE */
#define _IIC_TIMEOUT_FUNCTION_DISABLE                 (0x00000000UL)
/* RIICn interrupt enable register (RIICnIER) */
#define _RIIC_TRANSMIT_DATA_EMPTY_INTERRUPT_ENABLE    (0x00000080UL) /* TIE */
#define _RIIC_TRANSMIT_END_INTERRUPT_ENABLE           (0x00000040UL) /* TEIE */
#define _RIIC_RECEIVE_DATA_FULL_INTERRUPT_ENABLE      (0x00000020UL) /* RIE */
#define _IIC_NACK_RECEPTION_INTERRUPT_ENABLE          (0x00000010UL) /* NAKIE */
#define _IIC_NACK_RECEPTION_INTERRUPT_DISABLE         (0x00000000UL)
#define _RIIC_STOP_CONDITION_INTERRUPT_ENABLE         (0x00000008UL) /* SPIE */
#define _RIIC_START_CONDITION_INTERRUPT_ENABLE        (0x00000004UL) /* STIE */
#define _IIC_ARBITRATION_LOST_INTERRUPT_ENABLE        (0x00000002UL) /* ALIE */
#define _IIC_ARBITRATION_LOST_INTERRUPT_DISABLE       (0x00000000UL)
#define _IIC_TIMEOUT_INTERRUPT_ENABLE                 (0x00000001UL) /* TMOIE */
#define _IIC_TIMEOUT_INTERRUPT_DISABLE                (0x00000000UL)
/* RIICn status register 2 (RIICnSR2) */
#define _RIIC_TRANSMIT_DATA_EMPTY                     (0x00000080UL) /* TDRE */
#define _RIIC_TRANSMIT_END                            (0x00000040UL) /* TEND */
#define _RIIC_RECEIVE_DATA_FULL                       (0x00000020UL) /* RDRF */
#define _RIIC_NACK_DETECTED                           (0x00000010UL) /* NACKF */
#define _RIIC_STOP_CONDITION_DETECTED                 (0x00000008UL) /* STOP */
#define _RIIC_START_CONDITION_DETECTED                (0x00000004UL) /* START */
#define _RIIC_ARBITRATION_LOST                        (0x00000002UL) /* AL */
#define _RIIC_TIMEOUT_DETECTED                        (0x00000001UL) /* TMOF */
/* RIIC slave: RIICnMR1.CKS = 0, RIICnCR2 (TRS), RIICnSR1 (AAS0-2), RIICnSER, RIICnSARUy (FS) */
#define _RIIC_CLOCK_SELECTION_0                       (0x00000000UL)
#define _RIIC_TRANSMIT_MODE                           (0x00000020UL) /* TRS */
#define _RIIC_SLAVE_ADDRESS_DETECTED                  (0x00000007UL) /* AAS2-0 */
#define _RIIC_SLAVE_ADDRESS0_ENABLE                   (0x00000001UL) /* SAR0E */
#define _RIIC_SLAVE_ADDRESS0_DISABLE                  (0x00000000UL)
#define _RIIC_SLAVE_ADDRESS1_ENABLE                   (0x00000002UL) /* SAR1E */
#define _RIIC_SLAVE_ADDRESS1_DISABLE                  (0x00000000UL)
#define _RIIC_SLAVE_ADDRESS2_ENABLE                   (0x00000004UL) /* SAR2E */
#define _RIIC_SLAVE_ADDRESS2_DISABLE                  (0x00000000UL)
#define _RIIC_GENERAL_CALL_ADDRESS_ENABLE             (0x00000008UL) /* GCAE */
#define _RIIC_GENERAL_CALL_ADDRESS_DISABLE            (0x00000000UL)
#define _RIIC_DEVICE_ID_ADDRESS_ENABLE                (0x00000020UL) /* DIDE */
#define _RIIC_DEVICE_ID_ADDRESS_DISABLE               (0x00000000UL)
#define _RIIC_ADDRESS_FORMAT_7BIT                     (0x00000000UL) /* FS */
#define _RIIC_ADDRESS_FORMAT_10BIT                    (0x00000001UL)
/* Port control register (PCRn_m) of the SCL and SDA pins: open-drain output (not checked against the device manual) */
#define _RIIC_PORT_OPEN_DRAIN                         (0x00040000UL)
/* EIINT channel control (EICn) */
#define _RIIC_INT_MASK                                (0x0080U) /* EIMK */
#define _RIIC_INT_REQUEST                             (0x1000U) /* EIRF */

#endif

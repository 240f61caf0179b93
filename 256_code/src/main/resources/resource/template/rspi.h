/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the serial peripheral interface (RSPI) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RSPI_H
#define RSPI_H

/* RSPI control register (SPCR) */
#define _00_RSPI_SLAVE_MODE                           (0x00U)
#define _08_RSPI_MASTER_MODE                          (0x08U)
#define _00_RSPI_FULL_DUPLEX                          (0x00U)
#define _02_RSPI_TRANSMIT_ONLY                        (0x02U)
#define _04_RSPI_MODE_FAULT_DETECT_ENABLED            (0x04U)
#define _00_RSPI_MODE_FAULT_DETECT_DISABLED           (0x00U)

/* RSPI pin control register (SPPCR) */
#define _00_RSPI_LOOPBACK_DISABLED                    (0x00U)
#define _01_RSPI_LOOPBACK_ENABLED                     (0x01U)
#define _02_RSPI_LOOPBACK2_ENABLED                    (0x02U)
#define _00_RSPI_MOSI_FIXING_DISABLE                  (0x00U)
#define _20_RSPI_MOSI_LEVEL_LOW                       (0x20U)
#define _30_RSPI_MOSI_LEVEL_HIGH                      (0x30U)

/* RSPI slave select polarity register (SSLP) */
#define _00_RSPI_SSL0_POLARITY_LOW                    (0x00U)
#define _01_RSPI_SSL0_POLARITY_HIGH                   (0x01U)
#define _00_RSPI_SSL1_POLARITY_LOW                    (0x00U)
#define _02_RSPI_SSL1_POLARITY_HIGH                   (0x02U)
#define _00_RSPI_SSL2_POLARITY_LOW                    (0x00U)
#define _04_RSPI_SSL2_POLARITY_HIGH                   (0x04U)
#define _00_RSPI_SSL3_POLARITY_LOW                    (0x00U)
#define _08_RSPI_SSL3_POLARITY_HIGH                   (0x08U)

/* RSPI data control register 2 (SPDCR2) */
#define _00_RSPI_BYTESWAP_DISABLED                    (0x00U)
#define _01_RSPI_BYTESWAP_ENABLED                     (0x01U)

/* RSPI data control register (SPDCR) */
#define _00_RSPI_ACCESS_WORD                          (0x00U)
#define _20_RSPI_ACCESS_LONGWORD                      (0x20U)
#define _00_RSPI_FRAMES_1                             (0x00U)
#define _01_RSPI_FRAMES_2                             (0x01U)
#define _02_RSPI_FRAMES_3                             (0x02U)
#define _03_RSPI_FRAMES_4                             (0x03U)

/* RSPI clock delay (SPCKD), slave select negation delay (SSLND), next-access delay (SPND) registers */
#define _00_RSPI_RSPCK_DELAY_1                        (0x00U)
#define _01_RSPI_RSPCK_DELAY_2                        (0x01U)
#define _02_RSPI_RSPCK_DELAY_3                        (0x02U)
#define _03_RSPI_RSPCK_DELAY_4                        (0x03U)
#define _04_RSPI_RSPCK_DELAY_5                        (0x04U)
#define _05_RSPI_RSPCK_DELAY_6                        (0x05U)
#define _06_RSPI_RSPCK_DELAY_7                        (0x06U)
#define _07_RSPI_RSPCK_DELAY_8                        (0x07U)
#define _00_RSPI_SSL_NEGATION_DELAY_1                 (0x00U)
#define _01_RSPI_SSL_NEGATION_DELAY_2                 (0x01U)
#define _02_RSPI_SSL_NEGATION_DELAY_3                 (0x02U)
#define _03_RSPI_SSL_NEGATION_DELAY_4                 (0x03U)
#define _04_RSPI_SSL_NEGATION_DELAY_5                 (0x04U)
#define _05_RSPI_SSL_NEGATION_DELAY_6                 (0x05U)
#define _06_RSPI_SSL_NEGATION_DELAY_7                 (0x06U)
#define _07_RSPI_SSL_NEGATION_DELAY_8                 (0x07U)
#define _00_RSPI_NEXT_ACCESS_DELAY_1                  (0x00U)
#define _01_RSPI_NEXT_ACCESS_DELAY_2                  (0x01U)
#define _02_RSPI_NEXT_ACCESS_DELAY_3                  (0x02U)
#define _03_RSPI_NEXT_ACCESS_DELAY_4                  (0x03U)
#define _04_RSPI_NEXT_ACCESS_DELAY_5                  (0x04U)
#define _05_RSPI_NEXT_ACCESS_DELAY_6                  (0x05U)
#define _06_RSPI_NEXT_ACCESS_DELAY_7                  (0x06U)
#define _07_RSPI_NEXT_ACCESS_DELAY_8                  (0x07U)

/* RSPI control register 2 (SPCR2) */
#define _00_RSPI_PARITY_DISABLE                       (0x00U)
#define _01_RSPI_PARITY_ENABLE                        (0x01U)
#define _00_RSPI_PARITY_EVEN                          (0x00U)
#define _02_RSPI_PARITY_ODD                           (0x02U)
#define _10_RSPI_AUTO_STOP_ENABLED                    (0x10U)
#define _00_RSPI_AUTO_STOP_DISABLED                   (0x00U)

/* RSPI sequence control register (SPSCR) */
#define _00_RSPI_SEQUENCE_LENGTH_1                    (0x00U)
#define _01_RSPI_SEQUENCE_LENGTH_2                    (0x01U)
#define _02_RSPI_SEQUENCE_LENGTH_3                    (0x02U)
#define _03_RSPI_SEQUENCE_LENGTH_4                    (0x03U)
#define _04_RSPI_SEQUENCE_LENGTH_5                    (0x04U)
#define _05_RSPI_SEQUENCE_LENGTH_6                    (0x05U)
#define _06_RSPI_SEQUENCE_LENGTH_7                    (0x06U)
#define _07_RSPI_SEQUENCE_LENGTH_8                    (0x07U)

/* RSPI command registers (SPCMDn) */
#define _0700_RSPI_DATA_LENGTH_BITS_8                 (0x0700U)
#define _0800_RSPI_DATA_LENGTH_BITS_9                 (0x0800U)
#define _0900_RSPI_DATA_LENGTH_BITS_10                (0x0900U)
#define _0A00_RSPI_DATA_LENGTH_BITS_11                (0x0A00U)
#define _0B00_RSPI_DATA_LENGTH_BITS_12                (0x0B00U)
#define _0C00_RSPI_DATA_LENGTH_BITS_13                (0x0C00U)
#define _0D00_RSPI_DATA_LENGTH_BITS_14                (0x0D00U)
#define _0E00_RSPI_DATA_LENGTH_BITS_15                (0x0E00U)
#define _0F00_RSPI_DATA_LENGTH_BITS_16                (0x0F00U)
#define _0000_RSPI_DATA_LENGTH_BITS_20                (0x0000U)
#define _0100_RSPI_DATA_LENGTH_BITS_24                (0x0100U)
#define _0200_RSPI_DATA_LENGTH_BITS_32                (0x0200U)
#define _0000_RSPI_MSB_FIRST                          (0x0000U)
#define _1000_RSPI_LSB_FIRST                          (0x1000U)
#define _0000_RSPI_RSPCK_SAMPLING_ODD                 (0x0000U)
#define _0001_RSPI_RSPCK_SAMPLING_EVEN                (0x0001U)
#define _0000_RSPI_RSPCK_POLARITY_LOW                 (0x0000U)
#define _0002_RSPI_RSPCK_POLARITY_HIGH                (0x0002U)
#define _0000_RSPI_BASE_BITRATE_1                     (0x0000U)
#define _0004_RSPI_BASE_BITRATE_2                     (0x0004U)
#define _0008_RSPI_BASE_BITRATE_4                     (0x0008U)
#define _000C_RSPI_BASE_BITRATE_8                     (0x000CU)
#define _0000_RSPI_SIGNAL_ASSERT_SSL0                 (0x0000U)
#define _0010_RSPI_SIGNAL_ASSERT_SSL1                 (0x0010U)
#define _0020_RSPI_SIGNAL_ASSERT_SSL2                 (0x0020U)
#define _0030_RSPI_SIGNAL_ASSERT_SSL3                 (0x0030U)
#define _0000_RSPI_SSL_KEEP_DISABLE                   (0x0000U)
#define _0080_RSPI_SSL_KEEP_ENABLE                    (0x0080U)
#define _0000_RSPI_RSPCK_DELAY_DISABLE                (0x0000U)
#define _8000_RSPI_RSPCK_DELAY_ENABLE                 (0x8000U)
#define _0000_RSPI_SSL_NEGATION_DELAY_DISABLE         (0x0000U)
#define _4000_RSPI_SSL_NEGATION_DELAY_ENABLE          (0x4000U)
#define _0000_RSPI_NEXT_ACCESS_DELAY_DISABLE          (0x0000U)
#define _2000_RSPI_NEXT_ACCESS_DELAY_ENABLE           (0x2000U)

/* Interrupt priority level (IPR) */
#define _00_RSPI_PRIORITY_LEVEL0                      (0x00U)
#define _01_RSPI_PRIORITY_LEVEL1                      (0x01U)
#define _02_RSPI_PRIORITY_LEVEL2                      (0x02U)
#define _03_RSPI_PRIORITY_LEVEL3                      (0x03U)
#define _04_RSPI_PRIORITY_LEVEL4                      (0x04U)
#define _05_RSPI_PRIORITY_LEVEL5                      (0x05U)
#define _06_RSPI_PRIORITY_LEVEL6                      (0x06U)
#define _07_RSPI_PRIORITY_LEVEL7                      (0x07U)
#define _08_RSPI_PRIORITY_LEVEL8                      (0x08U)
#define _09_RSPI_PRIORITY_LEVEL9                      (0x09U)
#define _0A_RSPI_PRIORITY_LEVEL10                     (0x0AU)
#define _0B_RSPI_PRIORITY_LEVEL11                     (0x0BU)
#define _0C_RSPI_PRIORITY_LEVEL12                     (0x0CU)
#define _0D_RSPI_PRIORITY_LEVEL13                     (0x0DU)
#define _0E_RSPI_PRIORITY_LEVEL14                     (0x0EU)
#define _0F_RSPI_PRIORITY_LEVEL15                     (0x0FU)

#endif

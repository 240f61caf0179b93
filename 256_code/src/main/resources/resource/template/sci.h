/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the serial communications interface (SCI) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SCI_H
#define SCI_H

/* Serial mode register (SMR): clock select (CKS), multi-processor mode (MP), stop bit (STOP), parity (PM, PE), character length (CHR) */
#define _00_SCI_CLOCK_PCLK                   (0x00U)
#define _01_SCI_CLOCK_PCLK_4                 (0x01U)
#define _02_SCI_CLOCK_PCLK_16                (0x02U)
#define _03_SCI_CLOCK_PCLK_64                (0x03U)
#define _00_SCI_MULTI_PROCESSOR_DISABLE      (0x00U)
#define _04_SCI_MULTI_PROCESSOR_ENABLE       (0x04U)
#define _00_SCI_STOP_1                       (0x00U)
#define _08_SCI_STOP_2                       (0x08U)
#define _00_SCI_PARITY_EVEN                  (0x00U)
#define _10_SCI_PARITY_ODD                   (0x10U)
#define _00_SCI_PARITY_DISABLE               (0x00U)
#define _20_SCI_PARITY_ENABLE                (0x20U)
#define _00_SCI_DATA_LENGTH_8_OR_9           (0x00U)
#define _40_SCI_DATA_LENGTH_7                (0x40U)

/* Serial control register (SCR): clock enable (CKE) */
#define _00_SCI_INTERNAL_SCK_UNUSED          (0x00U)
#define _01_SCI_INTERNAL_SCK_OUTPUT          (0x01U)
#define _02_SCI_EXTERNAL                     (0x02U)

/* Smart card interface mode: SMR block transfer (BLK), GSM mode (GM), base clock pulse (BCP); SCR SCK output (CKE, GM = 1) */
#define _00_SCI_BLK_TRANSFER_DISABLE         (0x00U)
#define _40_SCI_BLK_TRANSFER_ENABLE          (0x40U)
#define _00_SCI_GSM_DISABLE                  (0x00U)
#define _80_SCI_GSM_ENABLE                   (0x80U)
#define _00_SCI_32_93_CLOCK_CYCLES           (0x00U)
#define _04_SCI_64_128_CLOCK_CYCLES          (0x04U)
#define _08_SCI_186_372_CLOCK_CYCLES         (0x08U)
#define _0C_SCI_256_512_CLOCK_CYCLES         (0x0CU)
#define _02_SCI_SCK_FIXED_LOW                (0x02U)
#define _03_SCI_SCK_FIXED_HIGH               (0x03U)

/* Smart card mode register (SCMR): transfer direction (SDIR), character length (CHR1), reserved bits set to 1 */
#define _62_SCI_SCMR_DEFAULT                 (0x62U)
#define _00_SCI_DATA_LSB_FIRST               (0x00U)
#define _08_SCI_DATA_MSB_FIRST               (0x08U)
#define _00_SCI_DATA_LENGTH_9                (0x00U)
#define _10_SCI_DATA_LENGTH_7_OR_8           (0x10U)
/* Smart card mode register (SCMR): smart card interface mode (SMIF), data invert (SINV), base clock pulse 2 (BCP2) */
#define _01_SCI_SMART_CARD_MODE              (0x01U)
#define _00_SCI_DATA_INVERT_NONE             (0x00U)
#define _04_SCI_DATA_INVERT                  (0x04U)
#define _00_SCI_93_128_186_512_CLK           (0x00U)
#define _80_SCI_32_64_256_372_CLK            (0x80U)

/* Serial extended mode register (SEMR): TMR clock (ACS0), modulation (BRME), base clock (ABCS), noise filter (NFEN), double-speed (BGDM), start bit (RXDESEL) */
#define _01_SCI_ASYNC_SOURCE_TMR             (0x01U)
#define _00_SCI_BIT_MODULATION_DISABLE       (0x00U)
#define _04_SCI_BIT_MODULATION_ENABLE        (0x04U)
#define _00_SCI_16_BASE_CLOCK                (0x00U)
#define _10_SCI_8_BASE_CLOCK                 (0x10U)
#define _00_SCI_NOISE_FILTER_DISABLE         (0x00U)
#define _20_SCI_NOISE_FILTER_ENABLE          (0x20U)
#define _00_SCI_BAUDRATE_SINGLE              (0x00U)
#define _40_SCI_BAUDRATE_DOUBLE              (0x40U)
#define _00_SCI_LOW_LEVEL_START_BIT          (0x00U)
#define _80_SCI_FALLING_EDGE_START_BIT       (0x80U)

/* Noise filter setting register (SNFR): noise filter clock (NFCS) */
#define _00_SCI_FILTER_CLOCK_DIV1            (0x00U)

/* SPI mode register (SPMR): CTS enable (CTSE) */
#define _00_SCI_RTS                          (0x00U)
#define _02_SCI_CTS                          (0x02U)

/* Clock synchronous mode: SMR communication mode (CM), SCR internal clock (CKE), SPMR clock phase (CKPH) and polarity (CKPOL) */
#define _80_SCI_CLOCK_SYNCHRONOUS_MODE       (0x80U)
#define _00_SCI_INTERNAL_CLOCK               (0x00U)
#define _00_SCI_CLOCK_NOT_DELAYED            (0x00U)
#define _80_SCI_CLOCK_DELAYED                (0x80U)
#define _00_SCI_CLOCK_NOT_INVERTED           (0x00U)
#define _40_SCI_CLOCK_INVERTED               (0x40U)

/* Simple SPI mode: SPMR SS# pin function (SSE) and master/slave select (MSS) */
#define _00_SCI_SS_PIN_DISABLE               (0x00U)
#define _01_SCI_SS_PIN_ENABLE                (0x01U)
#define _00_SCI_SPI_MASTER                   (0x00U)
#define _04_SCI_SPI_SLAVE                    (0x04U)

/* Interrupt priority level (IPR) */
#define _00_SCI_PRIORITY_LEVEL0              (0x00U)
#define _01_SCI_PRIORITY_LEVEL1              (0x01U)
#define _02_SCI_PRIORITY_LEVEL2              (0x02U)
#define _03_SCI_PRIORITY_LEVEL3              (0x03U)
#define _04_SCI_PRIORITY_LEVEL4              (0x04U)
#define _05_SCI_PRIORITY_LEVEL5              (0x05U)
#define _06_SCI_PRIORITY_LEVEL6              (0x06U)
#define _07_SCI_PRIORITY_LEVEL7              (0x07U)
#define _08_SCI_PRIORITY_LEVEL8              (0x08U)
#define _09_SCI_PRIORITY_LEVEL9              (0x09U)
#define _0A_SCI_PRIORITY_LEVEL10             (0x0AU)
#define _0B_SCI_PRIORITY_LEVEL11             (0x0BU)
#define _0C_SCI_PRIORITY_LEVEL12             (0x0CU)
#define _0D_SCI_PRIORITY_LEVEL13             (0x0DU)
#define _0E_SCI_PRIORITY_LEVEL14             (0x0EU)
#define _0F_SCI_PRIORITY_LEVEL15             (0x0FU)

#endif

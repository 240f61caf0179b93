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

/* Serial control register (SCR): interrupt and transfer enables (TIE, RIE, TE, RE, TEIE) */
#define _80_SCI_TXI_ENABLE                   (0x80U)
#define _40_SCI_RXI_ENABLE                   (0x40U)
#define _20_SCI_TRANSMIT_ENABLE              (0x20U)
#define _10_SCI_RECEIVE_ENABLE               (0x10U)
#define _04_SCI_TEI_ENABLE                   (0x04U)

/* Simple I2C mode: SIMR1 simple I2C mode (IICM) and SSDA output delay (IICDL) */
#define _01_SCI_IIC_MODE                     (0x01U)
#define _00_SCI_IIC_DELAY_SSDA_NONE          (0x00U)
#define _08_SCI_IIC_DELAY_SSDA_1             (0x08U)
#define _10_SCI_IIC_DELAY_SSDA_2             (0x10U)
#define _18_SCI_IIC_DELAY_SSDA_3             (0x18U)
#define _20_SCI_IIC_DELAY_SSDA_4             (0x20U)
#define _28_SCI_IIC_DELAY_SSDA_5             (0x28U)
#define _30_SCI_IIC_DELAY_SSDA_6             (0x30U)
#define _38_SCI_IIC_DELAY_SSDA_7             (0x38U)
#define _40_SCI_IIC_DELAY_SSDA_8             (0x40U)
#define _48_SCI_IIC_DELAY_SSDA_9             (0x48U)
#define _50_SCI_IIC_DELAY_SSDA_10            (0x50U)
#define _58_SCI_IIC_DELAY_SSDA_11            (0x58U)
#define _60_SCI_IIC_DELAY_SSDA_12            (0x60U)
#define _68_SCI_IIC_DELAY_SSDA_13            (0x68U)
#define _70_SCI_IIC_DELAY_SSDA_14            (0x70U)
#define _78_SCI_IIC_DELAY_SSDA_15            (0x78U)
#define _80_SCI_IIC_DELAY_SSDA_16            (0x80U)
#define _88_SCI_IIC_DELAY_SSDA_17            (0x88U)
#define _90_SCI_IIC_DELAY_SSDA_18            (0x90U)
#define _98_SCI_IIC_DELAY_SSDA_19            (0x98U)
#define _A0_SCI_IIC_DELAY_SSDA_20            (0xA0U)
#define _A8_SCI_IIC_DELAY_SSDA_21            (0xA8U)
#define _B0_SCI_IIC_DELAY_SSDA_22            (0xB0U)
#define _B8_SCI_IIC_DELAY_SSDA_23            (0xB8U)
#define _C0_SCI_IIC_DELAY_SSDA_24            (0xC0U)
#define _C8_SCI_IIC_DELAY_SSDA_25            (0xC8U)
#define _D0_SCI_IIC_DELAY_SSDA_26            (0xD0U)
#define _D8_SCI_IIC_DELAY_SSDA_27            (0xD8U)
#define _E0_SCI_IIC_DELAY_SSDA_28            (0xE0U)
#define _E8_SCI_IIC_DELAY_SSDA_29            (0xE8U)
#define _F0_SCI_IIC_DELAY_SSDA_30            (0xF0U)
#define _F8_SCI_IIC_DELAY_SSDA_31            (0xF8U)
/* Simple I2C mode: SNFR noise filter clock (NFCS) */
#define _01_SCI_IIC_FILTER_CLOCK_DIV1        (0x01U)
#define _02_SCI_IIC_FILTER_CLOCK_DIV2        (0x02U)
#define _03_SCI_IIC_FILTER_CLOCK_DIV4        (0x03U)
#define _04_SCI_IIC_FILTER_CLOCK_DIV8        (0x04U)
/* Simple I2C mode: SIMR2 interrupt source (IICINTM), clock synchronization (IICCSC), ACK transmission data (IICACKT) */
#define _00_SCI_IIC_ACK_NACK_INTERRUPTS      (0x00U)
#define _01_SCI_IIC_RECEPTION_TRANSMISSION   (0x01U)
#define _02_SCI_IIC_CLOCK_SYNCHRONOUS        (0x02U)
#define _20_SCI_IIC_NACK_TRANSMIT            (0x20U)
/* Simple I2C mode: SIMR3 condition requests (IICSTAREQ, IICSTPREQ) and SSDA/SSCL output select (IICSDAS, IICSCLS) */
#define _01_SCI_IIC_START_CONDITION          (0x01U)
#define _04_SCI_IIC_STOP_CONDITION           (0x04U)
#define _00_SCI_IIC_SSCL_SSDA_SERIAL_DATA    (0x00U)
#define _50_SCI_IIC_SSCL_SSDA_START_RESTART_STOP (0x50U)
#define _F0_SCI_IIC_SSCL_SSDA_HIGH_IMPEDANCE (0xF0U)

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

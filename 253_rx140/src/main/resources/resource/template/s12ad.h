/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the 12-bit A/D converter (S12AD) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef S12AD_H
#define S12AD_H

/* A/D control register (ADCSR): trigger enable (TRGE, EXTRG), conversion select (ADHSC), scan end interrupt (ADIE) */
#define _0000_AD_SYNC_ASYNC_TRIGGER_DISABLE   (0x0000U)
#define _0200_AD_SYNC_TRIGGER_ENABLE          (0x0200U)
#define _0300_AD_ASYNC_TRIGGER_ENABLE         (0x0300U)
#define _0000_AD_CONVERSION_HIGH_SPEED        (0x0000U)
#define _0400_AD_CONVERSION_LOW_CURRENT       (0x0400U)
#define _0000_AD_SCAN_END_INTERRUPT_DISABLE   (0x0000U)
#define _1000_AD_SCAN_END_INTERRUPT_ENABLE    (0x1000U)

/* A/D channel select registers A0/A1 (ADANSA0, ADANSA1), addition/average channels (ADADS0, ADADS1),
   compare window A channels (ADCMPANSR0, ADCMPANSR1): one bit per channel */
#define _0001_AD_AN000_USED          (0x0001U)
#define _0001_AD_AN000_ADD_USED      (0x0001U)
#define _0001_AD_AN000_CMPA_USED     (0x0001U)
#define _0002_AD_AN001_USED          (0x0002U)
#define _0002_AD_AN001_ADD_USED      (0x0002U)
#define _0002_AD_AN001_CMPA_USED     (0x0002U)
#define _0004_AD_AN002_USED          (0x0004U)
#define _0004_AD_AN002_ADD_USED      (0x0004U)
#define _0004_AD_AN002_CMPA_USED     (0x0004U)
#define _0008_AD_AN003_USED          (0x0008U)
#define _0008_AD_AN003_ADD_USED      (0x0008U)
#define _0008_AD_AN003_CMPA_USED     (0x0008U)
#define _0010_AD_AN004_USED          (0x0010U)
#define _0010_AD_AN004_ADD_USED      (0x0010U)
#define _0010_AD_AN004_CMPA_USED     (0x0010U)
#define _0020_AD_AN005_USED          (0x0020U)
#define _0020_AD_AN005_ADD_USED      (0x0020U)
#define _0020_AD_AN005_CMPA_USED     (0x0020U)
#define _0040_AD_AN006_USED          (0x0040U)
#define _0040_AD_AN006_ADD_USED      (0x0040U)
#define _0040_AD_AN006_CMPA_USED     (0x0040U)
#define _0080_AD_AN007_USED          (0x0080U)
#define _0080_AD_AN007_ADD_USED      (0x0080U)
#define _0080_AD_AN007_CMPA_USED     (0x0080U)
#define _0001_AD_AN016_USED          (0x0001U)
#define _0001_AD_AN016_ADD_USED      (0x0001U)
#define _0001_AD_AN016_CMPA_USED     (0x0001U)
#define _0002_AD_AN017_USED          (0x0002U)
#define _0002_AD_AN017_ADD_USED      (0x0002U)
#define _0002_AD_AN017_CMPA_USED     (0x0002U)
#define _0004_AD_AN018_USED          (0x0004U)
#define _0004_AD_AN018_ADD_USED      (0x0004U)
#define _0004_AD_AN018_CMPA_USED     (0x0004U)
#define _0008_AD_AN019_USED          (0x0008U)
#define _0008_AD_AN019_ADD_USED      (0x0008U)
#define _0008_AD_AN019_CMPA_USED     (0x0008U)
#define _0010_AD_AN020_USED          (0x0010U)
#define _0010_AD_AN020_ADD_USED      (0x0010U)
#define _0010_AD_AN020_CMPA_USED     (0x0010U)
#define _0020_AD_AN021_USED          (0x0020U)
#define _0020_AD_AN021_ADD_USED      (0x0020U)
#define _0020_AD_AN021_CMPA_USED     (0x0020U)
#define _0040_AD_AN022_USED          (0x0040U)
#define _0040_AD_AN022_ADD_USED      (0x0040U)
#define _0040_AD_AN022_CMPA_USED     (0x0040U)
#define _0080_AD_AN023_USED          (0x0080U)
#define _0080_AD_AN023_ADD_USED      (0x0080U)
#define _0080_AD_AN023_CMPA_USED     (0x0080U)
#define _0100_AD_AN024_USED          (0x0100U)
#define _0100_AD_AN024_ADD_USED      (0x0100U)
#define _0100_AD_AN024_CMPA_USED     (0x0100U)
#define _0200_AD_AN025_USED          (0x0200U)
#define _0200_AD_AN025_ADD_USED      (0x0200U)
#define _0200_AD_AN025_CMPA_USED     (0x0200U)
#define _0400_AD_AN026_USED          (0x0400U)
#define _0400_AD_AN026_ADD_USED      (0x0400U)
#define _0400_AD_AN026_CMPA_USED     (0x0400U)
#define _0800_AD_AN027_USED          (0x0800U)
#define _0800_AD_AN027_ADD_USED      (0x0800U)
#define _0800_AD_AN027_CMPA_USED     (0x0800U)
#define _1000_AD_AN028_USED          (0x1000U)
#define _1000_AD_AN028_ADD_USED      (0x1000U)
#define _1000_AD_AN028_CMPA_USED     (0x1000U)
#define _2000_AD_AN029_USED          (0x2000U)
#define _2000_AD_AN029_ADD_USED      (0x2000U)
#define _2000_AD_AN029_CMPA_USED     (0x2000U)
#define _4000_AD_AN030_USED          (0x4000U)
#define _4000_AD_AN030_ADD_USED      (0x4000U)
#define _4000_AD_AN030_CMPA_USED     (0x4000U)
#define _8000_AD_AN031_USED          (0x8000U)
#define _8000_AD_AN031_ADD_USED      (0x8000U)
#define _8000_AD_AN031_CMPA_USED     (0x8000U)

/* A/D-converted extended input control register (ADEXICR): temperature sensor (TSSA, TSSAD), internal reference (OCSA, OCSAD) */
#define _0100_AD_TEMP_USED                    (0x0100U)
#define _0200_AD_IREF_USED                    (0x0200U)
#define _0001_AD_TEMP_ADD_USED                (0x0001U)
#define _0002_AD_IREF_ADD_USED                (0x0002U)

/* A/D-converted value addition/average count select register (ADADC): count (ADC), average mode (AVEE) */
#define _00_AD_1TIME_CONVERSION               (0x00U)
#define _01_AD_2TIMES_CONVERSION              (0x01U)
#define _02_AD_3TIMES_CONVERSION              (0x02U)
#define _03_AD_4TIMES_CONVERSION              (0x03U)
#define _05_AD_16TIMES_CONVERSION             (0x05U)
#define _00_AD_ADDITION_MODE                  (0x00U)
#define _80_AD_AVERAGE_MODE                   (0x80U)

/* A/D control extended register (ADCER): automatic clearing (ACE), data placement (ADRFMT) */
#define _0000_AD_AUTO_CLEARING_DISABLE        (0x0000U)
#define _0020_AD_AUTO_CLEARING_ENABLE         (0x0020U)
#define _0000_AD_RIGHT_ALIGNMENT              (0x0000U)
#define _8000_AD_LEFT_ALIGNMENT               (0x8000U)

/* A/D start trigger select register (ADSTRGR): trigger source (TRSA) */
#define _0000_AD_TRSA_ADTRG                   (0x0000U)
#define _0100_AD_TRSA_TRG0AN                  (0x0100U)
#define _0200_AD_TRSA_TRG0BN                  (0x0200U)
#define _0300_AD_TRSA_TRGAN                   (0x0300U)
#define _0400_AD_TRSA_TRG0EN                  (0x0400U)
#define _0500_AD_TRSA_TRG0FN                  (0x0500U)
#define _0600_AD_TRSA_TRG4AN                  (0x0600U)
#define _0700_AD_TRSA_TRG4BN                  (0x0700U)
#define _0800_AD_TRSA_TRG4ABN                 (0x0800U)
#define _0900_AD_TRSA_ELCTRG0N                (0x0900U)

/* A/D high-potential/low-potential reference voltage control register (ADHVREFCNT): HVSEL, LVSEL */
#define _00_AD_HIGH_REFERENCE_AVCC0           (0x00U)
#define _01_AD_HIGH_REFERENCE_VREFH0          (0x01U)
#define _00_AD_LOW_REFERENCE_AVSS0            (0x00U)
#define _10_AD_LOW_REFERENCE_VREFL0           (0x10U)

/* A/D compare function control register (ADCMPCR): window A (CMPAE), window function (WCMPE) */
#define _0800_AD_WINDOWA_ENABLE               (0x0800U)
#define _4000_AD_WINDOWFUNCTION_ENABLE        (0x4000U)

/* Interrupt priority level (IPR) */
#define _00_AD_PRIORITY_LEVEL0               (0U)
#define _01_AD_PRIORITY_LEVEL1               (1U)
#define _02_AD_PRIORITY_LEVEL2               (2U)
#define _03_AD_PRIORITY_LEVEL3               (3U)
#define _04_AD_PRIORITY_LEVEL4               (4U)
#define _05_AD_PRIORITY_LEVEL5               (5U)
#define _06_AD_PRIORITY_LEVEL6               (6U)
#define _07_AD_PRIORITY_LEVEL7               (7U)
#define _08_AD_PRIORITY_LEVEL8               (8U)
#define _09_AD_PRIORITY_LEVEL9               (9U)
#define _0A_AD_PRIORITY_LEVEL10              (10U)
#define _0B_AD_PRIORITY_LEVEL11              (11U)
#define _0C_AD_PRIORITY_LEVEL12              (12U)
#define _0D_AD_PRIORITY_LEVEL13              (13U)
#define _0E_AD_PRIORITY_LEVEL14              (14U)
#define _0F_AD_PRIORITY_LEVEL15              (15U)

/* Channel numbers for the single scan driver's Get_ValueResult */
typedef enum
{
    ADCHANNEL0, ADCHANNEL1, ADCHANNEL2, ADCHANNEL3, ADCHANNEL4, ADCHANNEL5, ADCHANNEL6, ADCHANNEL7,
    ADCHANNEL16 = 16U, ADCHANNEL17, ADCHANNEL18, ADCHANNEL19, ADCHANNEL20, ADCHANNEL21, ADCHANNEL22, ADCHANNEL23,
    ADCHANNEL24, ADCHANNEL25, ADCHANNEL26, ADCHANNEL27, ADCHANNEL28, ADCHANNEL29, ADCHANNEL30, ADCHANNEL31,
    ADTEMPSENSOR, ADINTERREFVOLT
} ad_channel_t;

#endif

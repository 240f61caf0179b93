/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the 24-bit delta-sigma A/D converter (DSAD) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DSAD_H
#define DSAD_H

/* Control register (CCR): operating clock division (CLKDIV), low power mode (LPMD) */
#define _00_DSAD_CLOCK_PCLKB                     (0x00U)
#define _01_DSAD_CLOCK_PCLKB_2                   (0x01U)
#define _02_DSAD_CLOCK_PCLKB_3                   (0x02U)
#define _03_DSAD_CLOCK_PCLKB_4                   (0x03U)
#define _04_DSAD_CLOCK_PCLKB_5                   (0x04U)
#define _05_DSAD_CLOCK_PCLKB_6                   (0x05U)
#define _06_DSAD_CLOCK_PCLKB_7_5                 (0x06U)
#define _07_DSAD_CLOCK_PCLKB_8                   (0x07U)
#define _00_DSAD_NORMAL_MODE                     (0x00U)
#define _80_DSAD_LOW_POWER_MODE                  (0x80U)

/* Mode register (MR): scan mode (SCMD), start trigger (TRGMD), channel n disable (CHnDIS = bit 8 + n) */
#define _00000000_DSAD_SINGLE_SCAN_MODE          (0x00000000UL)
#define _00000001_DSAD_CONTINUOUS_SCAN_MODE      (0x00000001UL)
#define _00_DSAD_SOFTWARE_TRIGGER                (0x00UL)
#define _02_DSAD_HARDWARE_TRIGGER                (0x02UL)
#define _00000100_DSAD_CH0_DISABLE               (0x00000100UL)
#define _0000FF00_DSAD_ALL_CH_DISABLE            (0x0000FF00UL)

/* Channel mode registers (MRn): positive (PSEL), negative (NSEL) and reference (RSEL) input, reference buffers */
#define _00_DSAD_POS_AIN0                        (0x00U)
#define _01_DSAD_POS_AIN1                        (0x01U)
#define _02_DSAD_POS_AIN2                        (0x02U)
#define _03_DSAD_POS_AIN3                        (0x03U)
#define _04_DSAD_POS_AIN4                        (0x04U)
#define _05_DSAD_POS_AIN5                        (0x05U)
#define _06_DSAD_POS_AIN6                        (0x06U)
#define _07_DSAD_POS_AIN7                        (0x07U)
#define _08_DSAD_POS_AIN8                        (0x08U)
#define _09_DSAD_POS_AIN9                        (0x09U)
#define _0A_DSAD_POS_AIN10                       (0x0AU)
#define _0B_DSAD_POS_AIN11                       (0x0BU)
#define _0C_DSAD_POS_AIN12                       (0x0CU)
#define _0D_DSAD_POS_AIN13                       (0x0DU)
#define _0E_DSAD_POS_AIN14                       (0x0EU)
#define _0F_DSAD_POS_AIN15                       (0x0FU)
#define _10_DSAD_POS_HVAIN0                      (0x10U)
#define _11_DSAD_POS_HVAIN1                      (0x11U)
#define _12_DSAD_POS_HVAIN2                      (0x12U)
#define _13_DSAD_POS_HVAIN3                      (0x13U)
#define _14_DSAD_POS_HVCOM                       (0x14U)
#define _1F_DSAD_POS_TEMPSENSOR                  (0x1FU)
#define _00_DSAD_NEG_AIN0                        (0x00U)
#define _01_DSAD_NEG_AIN1                        (0x01U)
#define _02_DSAD_NEG_AIN2                        (0x02U)
#define _03_DSAD_NEG_AIN3                        (0x03U)
#define _04_DSAD_NEG_AIN4                        (0x04U)
#define _05_DSAD_NEG_AIN5                        (0x05U)
#define _06_DSAD_NEG_AIN6                        (0x06U)
#define _07_DSAD_NEG_AIN7                        (0x07U)
#define _08_DSAD_NEG_AIN8                        (0x08U)
#define _09_DSAD_NEG_AIN9                        (0x09U)
#define _0A_DSAD_NEG_AIN10                       (0x0AU)
#define _0B_DSAD_NEG_AIN11                       (0x0BU)
#define _0C_DSAD_NEG_AIN12                       (0x0CU)
#define _0D_DSAD_NEG_AIN13                       (0x0DU)
#define _0E_DSAD_NEG_AIN14                       (0x0EU)
#define _0F_DSAD_NEG_AIN15                       (0x0FU)
#define _10_DSAD_NEG_HVAIN0                      (0x10U)
#define _11_DSAD_NEG_HVAIN1                      (0x11U)
#define _12_DSAD_NEG_HVAIN2                      (0x12U)
#define _13_DSAD_NEG_HVAIN3                      (0x13U)
#define _14_DSAD_NEG_HVCOM                       (0x14U)
#define _00_DSAD_REF_AVCC                        (0x00U)
#define _01_DSAD_REF_REFOUT                      (0x01U)
#define _02_DSAD_REF_REF0                        (0x02U)
#define _03_DSAD_REF_REF1                        (0x03U)
#define _01000000_DSAD_POS_REF_BUFFER            (0x01000000UL)
#define _02000000_DSAD_NEG_REF_BUFFER            (0x02000000UL)

/* Channel control registers (CRn): PGA gain (GAIN), data format, input buffer, averaging (AVDN, AVMD, AVINT) */
#define _00_DSAD_PGA_GAIN_X1                     (0x00U)
#define _01_DSAD_PGA_GAIN_X2                     (0x01U)
#define _02_DSAD_PGA_GAIN_X4                     (0x02U)
#define _03_DSAD_PGA_GAIN_X8                     (0x03U)
#define _04_DSAD_PGA_GAIN_X16                    (0x04U)
#define _05_DSAD_PGA_GAIN_X32                    (0x05U)
#define _06_DSAD_PGA_GAIN_X64                    (0x06U)
#define _07_DSAD_PGA_GAIN_X128                   (0x07U)
#define _00_DSAD_TWOS_COMPLEMENT                 (0x00U)
#define _01_DSAD_STRAIGHT_BINARY                 (0x01U)
#define _00000080_DSAD_INPUT_BUFFER              (0x00000080UL)
#define _00_DSAD_CONVERSION_COUNT_EXPONENT       (0x00U)
#define _01_DSAD_CONVERSION_COUNT_IMMEDIATE      (0x01U)
#define _00_DSAD_AVERAGE_8                       (0x00U)
#define _01_DSAD_AVERAGE_16                      (0x01U)
#define _02_DSAD_AVERAGE_32                      (0x02U)
#define _03_DSAD_AVERAGE_64                      (0x03U)
#define _00040000_DSAD_AVERAGE_ENABLE            (0x00040000UL)
#define _00080000_DSAD_INTERRUPT_AFTER_AVERAGE   (0x00080000UL)

/* Interrupt priority level (IPR) */
#define _00_DSAD_PRIORITY_LEVEL0                 (0x00U)
#define _01_DSAD_PRIORITY_LEVEL1                 (0x01U)
#define _02_DSAD_PRIORITY_LEVEL2                 (0x02U)
#define _03_DSAD_PRIORITY_LEVEL3                 (0x03U)
#define _04_DSAD_PRIORITY_LEVEL4                 (0x04U)
#define _05_DSAD_PRIORITY_LEVEL5                 (0x05U)
#define _06_DSAD_PRIORITY_LEVEL6                 (0x06U)
#define _07_DSAD_PRIORITY_LEVEL7                 (0x07U)
#define _08_DSAD_PRIORITY_LEVEL8                 (0x08U)
#define _09_DSAD_PRIORITY_LEVEL9                 (0x09U)
#define _0A_DSAD_PRIORITY_LEVEL10                (0x0AU)
#define _0B_DSAD_PRIORITY_LEVEL11                (0x0BU)
#define _0C_DSAD_PRIORITY_LEVEL12                (0x0CU)
#define _0D_DSAD_PRIORITY_LEVEL13                (0x0DU)
#define _0E_DSAD_PRIORITY_LEVEL14                (0x0EU)
#define _0F_DSAD_PRIORITY_LEVEL15                (0x0FU)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the LCD controller (LCD) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef LCD_H
#define LCD_H

/* LCD mode register 0 (LCDM0): drive waveform (LWAVE) */
#define _00_LCD_WAVEFORM_A                   (0x00U)
#define _40_LCD_WAVEFORM_B                   (0x40U)
/* LCD mode register 0 (LCDM0): LCD drive voltage generator (MDSET) */
#define _00_LCD_EXTERNAL_RESISTANCE          (0x00U)
#define _10_LCD_INTERNAL_BOOSTING            (0x10U)
#define _20_LCD_CAPACITOR_SPLIT              (0x20U)
/* LCD mode register 0 (LCDM0): time slices (LDTY) and bias (LBAS) */
#define _00_LCD_STATIC                       (0x00U)
#define _01_LCD_2_TIME_1_2_BIAS              (0x01U)
#define _02_LCD_3_TIME_1_2_BIAS              (0x02U)
#define _0A_LCD_3_TIME_1_3_BIAS              (0x0AU)
#define _0B_LCD_4_TIME_1_3_BIAS              (0x0BU)
#define _15_LCD_8_TIME_1_4_BIAS              (0x15U)
/* LCD mode register 1 (LCDM1): display data area (LCDSEL) and blinking (BLON) */
#define _00_LCD_DISPLAY_PATTERN_A            (0x00U)
#define _08_LCD_DISPLAY_PATTERN_B            (0x08U)
#define _10_LCD_BLINKING                     (0x10U)
/* LCD boost level control register (VLCD): reference voltage of the internal voltage boosting */
#define _04_LCD_VLCD_3V00                    (0x04U)
#define _07_LCD_VLCD_3V30                    (0x07U)
#define _0A_LCD_VLCD_3V60                    (0x0AU)
#define _0E_LCD_VLCD_4V00                    (0x0EU)
#define _18_LCD_VLCD_5V00                    (0x18U)
/* LCD source clock control register (LCDSCLKCR): clock source (LCDSCKSEL) and enable (LCDSCKEN) */
#define _00_LCD_CLOCK_LOCO                   (0x00U)
#define _01_LCD_CLOCK_HOCO                   (0x01U)
#define _02_LCD_CLOCK_MAIN                   (0x02U)
#define _03_LCD_CLOCK_SUB                    (0x03U)
#define _04_LCD_CLOCK_IWDT                   (0x04U)
#define _80_LCD_CLOCK_ENABLE                 (0x80U)
/* LCD clock control register 0 (LCDC0): LCD clock divider */
#define _00_LCD_CLOCK_DIV_16                 (0x00U)
#define _01_LCD_CLOCK_DIV_32                 (0x01U)
#define _02_LCD_CLOCK_DIV_64                 (0x02U)
#define _03_LCD_CLOCK_DIV_128                (0x03U)
#define _04_LCD_CLOCK_DIV_256                (0x04U)
#define _05_LCD_CLOCK_DIV_512                (0x05U)
#define _06_LCD_CLOCK_DIV_1024               (0x06U)
#define _07_LCD_CLOCK_DIV_2048               (0x07U)
#define _08_LCD_CLOCK_DIV_4096               (0x08U)
#define _09_LCD_CLOCK_DIV_8192               (0x09U)
#define _0A_LCD_CLOCK_DIV_16384              (0x0AU)
#define _0B_LCD_CLOCK_DIV_32768              (0x0BU)
#define _0C_LCD_CLOCK_DIV_65536              (0x0CU)
#define _0D_LCD_CLOCK_DIV_131072             (0x0DU)
#define _0E_LCD_CLOCK_DIV_262144             (0x0EU)
#define _0F_LCD_CLOCK_DIV_524288             (0x0FU)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the analog front end (AFE) driver: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef AFE_H
#define AFE_H

/* Operating clock band of PCLKB */
#define _0000_AFE_PCLKB_OVER24M              (0x0000U)
#define _0004_AFE_PCLKB_OVER16M              (0x0004U)
#define _0005_AFE_PCLKB_OVER12M              (0x0005U)
#define _0006_AFE_PCLKB_OVER8M               (0x0006U)
#define _0007_AFE_PCLKB_OVER6M               (0x0007U)
#define _0008_AFE_PCLKB_OVER4M               (0x0008U)
#define _0009_AFE_PCLKB_OVER3M               (0x0009U)
#define _000A_AFE_PCLKB_OVER2M               (0x000AU)
#define _000B_AFE_PCLKB_OVER1_5M             (0x000BU)
#define _000C_AFE_PCLKB_OVER1M               (0x000CU)
#define _000D_AFE_PCLKB_UNDER1M              (0x000DU)
/* Sensor bias voltage output pins (one bit a pin) */
#define _0001_AFE_VBIAS_AIN0                 (0x0001U)
#define _0002_AFE_VBIAS_AIN1                 (0x0002U)
#define _0004_AFE_VBIAS_AIN2                 (0x0004U)
#define _0008_AFE_VBIAS_AIN3                 (0x0008U)
#define _0010_AFE_VBIAS_AIN4                 (0x0010U)
#define _0020_AFE_VBIAS_AIN5                 (0x0020U)
#define _0040_AFE_VBIAS_AIN6                 (0x0040U)
#define _0080_AFE_VBIAS_AIN7                 (0x0080U)
#define _0100_AFE_VBIAS_AIN8                 (0x0100U)
#define _0200_AFE_VBIAS_AIN9                 (0x0200U)
#define _0400_AFE_VBIAS_AIN10                (0x0400U)
#define _0800_AFE_VBIAS_AIN11                (0x0800U)
/* Excitation current sources: mode, current */
#define _0000_AFE_IEXC_MODE_2CH              (0x0000U)
#define _0010_AFE_IEXC_MODE_4CH              (0x0010U)
#define _0000_AFE_IEXC_50UA                  (0x0000U)
#define _0001_AFE_IEXC_100UA                 (0x0001U)
#define _0002_AFE_IEXC_250UA                 (0x0002U)
#define _0003_AFE_IEXC_500UA                 (0x0003U)
#define _0004_AFE_IEXC_750UA                 (0x0004U)
#define _0005_AFE_IEXC_1000UA                (0x0005U)
/* Excitation current output pins (IEXC0SEL, IEXC1SEL) */
#define _0002_AFE_IEXC0SEL_AIN2              (0x0002U)
#define _0008_AFE_IEXC0SEL_AIN8              (0x0008U)
#define _000F_AFE_IEXC0SEL_DISABLE           (0x000FU)
#define _0030_AFE_IEXC1SEL_AIN3              (0x0030U)
#define _0090_AFE_IEXC1SEL_AIN9              (0x0090U)
#define _00F0_AFE_IEXC1SEL_DISABLE           (0x00F0U)
/* Low-voltage detection levels (DET0LVL, DET1LVL) */
#define _0000_AFE_DET0LVL_2_00V              (0x0000U)
#define _0001_AFE_DET0LVL_1_86V              (0x0001U)
#define _0000_AFE_DET1LVL_2_91V              (0x0000U)
#define _0010_AFE_DET1LVL_2_82V              (0x0010U)
#define _0020_AFE_DET1LVL_3_80V              (0x0020U)
#define _0030_AFE_DET1LVL_3_70V              (0x0030U)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the A/D converter peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef AD_H
#define AD_H

#include "r_cg_macrodriver.h"

/* Advanced mode: conversion clock (ADM0) */
#define _00_AD_CONVERSION_CLOCK_32          (0x00U)
#define _08_AD_CONVERSION_CLOCK_16          (0x08U)
#define _10_AD_CONVERSION_CLOCK_8           (0x10U)
#define _18_AD_CONVERSION_CLOCK_4           (0x18U)
#define _20_AD_CONVERSION_CLOCK_2           (0x20U)
#define _28_AD_CONVERSION_CLOCK_1           (0x28U)
/* Advanced mode: fCLK range (ADM1 ADLSP) */
#define _00_AD_FCLK_BETWEEN_4_48            (0x00U)
#define _08_AD_FCLK_BETWEEN_1_4             (0x08U)
/* Advanced mode: sampling clock cycles (ADSPMOD) */
#define _00_AD_ADV_SAMPLING_MODE_27         (0x00U)
#define _01_AD_ADV_SAMPLING_MODE_20         (0x01U)
/* Advanced mode: start trigger of A/D conversion 0-3 */
#define _00_AD_ADV_TRIGGER_INTTM01          (0x00U)
#define _02_AD_ADV_TRIGGER_INTRTC           (0x02U)
#define _03_AD_ADV_TRIGGER_ELCITL0          (0x03U)
#define _04_AD_ADV_TRIGGER_ELC              (0x04U)
#define _08_AD_ADV_TRIGGER_16TKB30          (0x08U)
#define _09_AD_ADV_TRIGGER_16TKB31          (0x09U)
#define _0A_AD_ADV_TRIGGER_16TKB32          (0x0AU)
#define _0B_AD_ADV_TRIGGER_TRD2_AD0         (0x0BU)
#define _0C_AD_ADV_TRIGGER_TRD2_AD1         (0x0CU)
#define _0F_AD_ADV_TRIGGER_SW               (0x0FU)
/* Advanced mode: analog input of A/D conversion 0-3 */
#define _00_AD_ADV_INPUT_ANI0               (0x00U)
#define _01_AD_ADV_INPUT_ANI1               (0x01U)
#define _02_AD_ADV_INPUT_ANI2               (0x02U)
#define _03_AD_ADV_INPUT_ANI3               (0x03U)
#define _04_AD_ADV_INPUT_ANI4               (0x04U)
#define _05_AD_ADV_INPUT_ANI5               (0x05U)
#define _06_AD_ADV_INPUT_ANI6               (0x06U)
#define _07_AD_ADV_INPUT_ANI7               (0x07U)
#define _10_AD_ADV_INPUT_ANI16              (0x10U)
#define _11_AD_ADV_INPUT_ANI17              (0x11U)
#define _12_AD_ADV_INPUT_ANI18              (0x12U)
#define _18_AD_ADV_INPUT_ANI24              (0x18U)
#define _19_AD_ADV_INPUT_ANI25              (0x19U)
#define _1A_AD_ADV_INPUT_ANI26              (0x1AU)
#define _1B_AD_ADV_INPUT_ANI27              (0x1BU)
#define _1C_AD_ADV_INPUT_ANI28              (0x1CU)
#define _1F_AD_ADV_INPUT_PGA                (0x1FU)
#define _20_AD_ADV_INPUT_TEMPERATURE        (0x20U)
#define _21_AD_ADV_INPUT_INREFVOLT          (0x21U)
/* Advanced mode: priority of A/D conversion 0-3 (ADPRI) */
#define _00_AD_ADV_ADS0_PRIOR_LOW           (0x00U)
#define _01_AD_ADV_ADS0_PRIOR_HIGH          (0x01U)
#define _00_AD_ADV_ADS1_PRIOR_LOW           (0x00U)
#define _02_AD_ADV_ADS1_PRIOR_HIGH          (0x02U)
#define _00_AD_ADV_ADS2_PRIOR_LOW           (0x00U)
#define _04_AD_ADV_ADS2_PRIOR_HIGH          (0x04U)
#define _00_AD_ADV_ADS3_PRIOR_LOW           (0x00U)
#define _08_AD_ADV_ADS3_PRIOR_HIGH          (0x08U)

#endif

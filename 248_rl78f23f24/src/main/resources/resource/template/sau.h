/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the SAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SAU_H
#define SAU_H

#include "r_cg_macrodriver.h"

/* Serial clock select register m (SPSm): operation clock CKm0 (bits 3 to 0) and CKm1 (bits 7 to 4) = fCLK/2^n */
#define _0000_SAU_CKM0_FCLK_0    (0x0000U)
#define _0001_SAU_CKM0_FCLK_1    (0x0001U)
#define _0002_SAU_CKM0_FCLK_2    (0x0002U)
#define _0003_SAU_CKM0_FCLK_3    (0x0003U)
#define _0004_SAU_CKM0_FCLK_4    (0x0004U)
#define _0005_SAU_CKM0_FCLK_5    (0x0005U)
#define _0006_SAU_CKM0_FCLK_6    (0x0006U)
#define _0007_SAU_CKM0_FCLK_7    (0x0007U)
#define _0008_SAU_CKM0_FCLK_8    (0x0008U)
#define _0009_SAU_CKM0_FCLK_9    (0x0009U)
#define _000A_SAU_CKM0_FCLK_10    (0x000AU)
#define _000B_SAU_CKM0_FCLK_11    (0x000BU)
#define _000C_SAU_CKM0_FCLK_12    (0x000CU)
#define _000D_SAU_CKM0_FCLK_13    (0x000DU)
#define _000E_SAU_CKM0_FCLK_14    (0x000EU)
#define _000F_SAU_CKM0_FCLK_15    (0x000FU)
#define _0000_SAU_CKM1_FCLK_0    (0x0000U)
#define _0010_SAU_CKM1_FCLK_1    (0x0010U)
#define _0020_SAU_CKM1_FCLK_2    (0x0020U)
#define _0030_SAU_CKM1_FCLK_3    (0x0030U)
#define _0040_SAU_CKM1_FCLK_4    (0x0040U)
#define _0050_SAU_CKM1_FCLK_5    (0x0050U)
#define _0060_SAU_CKM1_FCLK_6    (0x0060U)
#define _0070_SAU_CKM1_FCLK_7    (0x0070U)
#define _0080_SAU_CKM1_FCLK_8    (0x0080U)
#define _0090_SAU_CKM1_FCLK_9    (0x0090U)
#define _00A0_SAU_CKM1_FCLK_10    (0x00A0U)
#define _00B0_SAU_CKM1_FCLK_11    (0x00B0U)
#define _00C0_SAU_CKM1_FCLK_12    (0x00C0U)
#define _00D0_SAU_CKM1_FCLK_13    (0x00D0U)
#define _00E0_SAU_CKM1_FCLK_14    (0x00E0U)
#define _00F0_SAU_CKM1_FCLK_15    (0x00F0U)
/* The same SPSm values under the names that the F23/F24 CSI driver computes (F23F24CSIClockDivideTagCalculator) */
#define _00_SAU_CK00_FCLK_0    (0x0000U)
#define _01_SAU_CK00_FCLK_1    (0x0001U)
#define _02_SAU_CK00_FCLK_2    (0x0002U)
#define _03_SAU_CK00_FCLK_3    (0x0003U)
#define _04_SAU_CK00_FCLK_4    (0x0004U)
#define _05_SAU_CK00_FCLK_5    (0x0005U)
#define _06_SAU_CK00_FCLK_6    (0x0006U)
#define _07_SAU_CK00_FCLK_7    (0x0007U)
#define _08_SAU_CK00_FCLK_8    (0x0008U)
#define _09_SAU_CK00_FCLK_9    (0x0009U)
#define _0A_SAU_CK00_FCLK_10    (0x000AU)
#define _0B_SAU_CK00_FCLK_11    (0x000BU)
#define _0C_SAU_CK00_FCLK_12    (0x000CU)
#define _0D_SAU_CK00_FCLK_13    (0x000DU)
#define _0E_SAU_CK00_FCLK_14    (0x000EU)
#define _0F_SAU_CK00_FCLK_15    (0x000FU)
#define _00_SAU_CK01_FCLK_0    (0x0000U)
#define _01_SAU_CK01_FCLK_1    (0x0010U)
#define _02_SAU_CK01_FCLK_2    (0x0020U)
#define _03_SAU_CK01_FCLK_3    (0x0030U)
#define _04_SAU_CK01_FCLK_4    (0x0040U)
#define _05_SAU_CK01_FCLK_5    (0x0050U)
#define _06_SAU_CK01_FCLK_6    (0x0060U)
#define _07_SAU_CK01_FCLK_7    (0x0070U)
#define _08_SAU_CK01_FCLK_8    (0x0080U)
#define _09_SAU_CK01_FCLK_9    (0x0090U)
#define _0A_SAU_CK01_FCLK_10    (0x00A0U)
#define _0B_SAU_CK01_FCLK_11    (0x00B0U)
#define _0C_SAU_CK01_FCLK_12    (0x00C0U)
#define _0D_SAU_CK01_FCLK_13    (0x00D0U)
#define _0E_SAU_CK01_FCLK_14    (0x00E0U)
#define _0F_SAU_CK01_FCLK_15    (0x00F0U)
/* SPSm masks that keep the other operation clock's field */
#define _00F0_SAU_CKM0_CLEAR    (0x00F0U)
#define _000F_SAU_CKM1_CLEAR    (0x000FU)
/* Serial mode register mn (SMRmn): operation clock, start trigger, interrupt source */
#define _0000_SAU_CLOCK_SELECT_CK00    (0x0000U)
#define _8000_SAU_CLOCK_SELECT_CK01    (0x8000U)
#define _0000_SAU_TRIGGER_SOFTWARE    (0x0000U)
#define _0100_SAU_TRIGGER_RXD    (0x0100U)
#define _0000_SAU_TRANSFER_END    (0x0000U)
#define _0001_SAU_BUFFER_EMPTY    (0x0001U)
/* Serial communication operation setting register mn (SCRmn): parity, bit order, stop bits, data length */
#define _0000_SAU_PARITY_NONE    (0x0000U)
#define _0100_SAU_PARITY_ZERO    (0x0100U)
#define _0200_SAU_PARITY_EVEN    (0x0200U)
#define _0300_SAU_PARITY_ODD    (0x0300U)
#define _0000_SAU_MSB    (0x0000U)
#define _0080_SAU_LSB    (0x0080U)
#define _0010_SAU_STOP_1    (0x0010U)
#define _0020_SAU_STOP_2    (0x0020U)
#define _0005_SAU_LENGTH_9    (0x0005U)
#define _0006_SAU_LENGTH_7    (0x0006U)
#define _0007_SAU_LENGTH_8    (0x0007U)
#define _000F_SAU_LENGTH_16    (0x000FU)
/* Channel n bits (UARTn: transmission on channel 0, reception on channel 1) of SSm/STm (start, stop), SOm (data output), SOEm (output enable), SOLm (output level) */
#define _0001_SAU_CH0_START_TRG_ON    (0x0001U)
#define _0001_SAU_CH0_STOP_TRG_ON    (0x0001U)
#define _0001_SAU_CH0_DATA_OUTPUT_1    (0x0001U)
#define _0001_SAU_CH0_OUTPUT_ENABLE    (0x0001U)
#define _0001_SAU_CH0_LEVEL_INVERTED    (0x0001U)
#define _0000_SAU_CH0_LEVEL_NORMAL    (0x0000U)
#define _0002_SAU_CH1_START_TRG_ON    (0x0002U)
#define _0002_SAU_CH1_STOP_TRG_ON    (0x0002U)
#define _0002_SAU_CH1_DATA_OUTPUT_1    (0x0002U)
#define _0002_SAU_CH1_OUTPUT_ENABLE    (0x0002U)
#define _0002_SAU_CH1_LEVEL_INVERTED    (0x0002U)
#define _0000_SAU_CH1_LEVEL_NORMAL    (0x0000U)
/* Clock output bits of channels 0 and 1 in SOm (bits 8 and 9), for the simplified I2C SCL line */
#define _0100_SAU_CH0_CLOCK_OUTPUT_1    (0x0100U)
#define _0200_SAU_CH1_CLOCK_OUTPUT_1    (0x0200U)

#endif

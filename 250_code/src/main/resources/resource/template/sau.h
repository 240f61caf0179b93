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
#define _0000_SAU_CK00_FCLK_0    (0x0000U)
#define _0001_SAU_CK00_FCLK_1    (0x0001U)
#define _0002_SAU_CK00_FCLK_2    (0x0002U)
#define _0003_SAU_CK00_FCLK_3    (0x0003U)
#define _0004_SAU_CK00_FCLK_4    (0x0004U)
#define _0005_SAU_CK00_FCLK_5    (0x0005U)
#define _0006_SAU_CK00_FCLK_6    (0x0006U)
#define _0007_SAU_CK00_FCLK_7    (0x0007U)
#define _0008_SAU_CK00_FCLK_8    (0x0008U)
#define _0009_SAU_CK00_FCLK_9    (0x0009U)
#define _000A_SAU_CK00_FCLK_10    (0x000AU)
#define _000B_SAU_CK00_FCLK_11    (0x000BU)
#define _000C_SAU_CK00_FCLK_12    (0x000CU)
#define _000D_SAU_CK00_FCLK_13    (0x000DU)
#define _000E_SAU_CK00_FCLK_14    (0x000EU)
#define _000F_SAU_CK00_FCLK_15    (0x000FU)
#define _0000_SAU_CK01_FCLK_0    (0x0000U)
#define _0010_SAU_CK01_FCLK_1    (0x0010U)
#define _0020_SAU_CK01_FCLK_2    (0x0020U)
#define _0030_SAU_CK01_FCLK_3    (0x0030U)
#define _0040_SAU_CK01_FCLK_4    (0x0040U)
#define _0050_SAU_CK01_FCLK_5    (0x0050U)
#define _0060_SAU_CK01_FCLK_6    (0x0060U)
#define _0070_SAU_CK01_FCLK_7    (0x0070U)
#define _0080_SAU_CK01_FCLK_8    (0x0080U)
#define _0090_SAU_CK01_FCLK_9    (0x0090U)
#define _00A0_SAU_CK01_FCLK_10    (0x00A0U)
#define _00B0_SAU_CK01_FCLK_11    (0x00B0U)
#define _00C0_SAU_CK01_FCLK_12    (0x00C0U)
#define _00D0_SAU_CK01_FCLK_13    (0x00D0U)
#define _00E0_SAU_CK01_FCLK_14    (0x00E0U)
#define _00F0_SAU_CK01_FCLK_15    (0x00F0U)

#endif

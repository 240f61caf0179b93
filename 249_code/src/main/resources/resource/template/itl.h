/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the ITL peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ITL_H
#define ITL_H

#include "r_cg_macrodriver.h"

/* Clock divider of each channel (ITLFDIV00: ITL000 low, ITL001 high nibble; ITLFDIV01: ITL012 low, ITL013 high nibble) */
#define _00_ITL_ITL000_FITL0_1    (0x00U)
#define _01_ITL_ITL000_FITL0_2    (0x01U)
#define _02_ITL_ITL000_FITL0_4    (0x02U)
#define _03_ITL_ITL000_FITL0_8    (0x03U)
#define _04_ITL_ITL000_FITL0_16    (0x04U)
#define _05_ITL_ITL000_FITL0_32    (0x05U)
#define _06_ITL_ITL000_FITL0_64    (0x06U)
#define _07_ITL_ITL000_FITL0_128    (0x07U)
#define _00_ITL_ITL001_FITL0_1    (0x00U)
#define _10_ITL_ITL001_FITL0_2    (0x10U)
#define _20_ITL_ITL001_FITL0_4    (0x20U)
#define _30_ITL_ITL001_FITL0_8    (0x30U)
#define _40_ITL_ITL001_FITL0_16    (0x40U)
#define _50_ITL_ITL001_FITL0_32    (0x50U)
#define _60_ITL_ITL001_FITL0_64    (0x60U)
#define _70_ITL_ITL001_FITL0_128    (0x70U)
#define _00_ITL_ITL012_FITL0_1    (0x00U)
#define _01_ITL_ITL012_FITL0_2    (0x01U)
#define _02_ITL_ITL012_FITL0_4    (0x02U)
#define _03_ITL_ITL012_FITL0_8    (0x03U)
#define _04_ITL_ITL012_FITL0_16    (0x04U)
#define _05_ITL_ITL012_FITL0_32    (0x05U)
#define _06_ITL_ITL012_FITL0_64    (0x06U)
#define _07_ITL_ITL012_FITL0_128    (0x07U)
#define _00_ITL_ITL013_FITL0_1    (0x00U)
#define _10_ITL_ITL013_FITL0_2    (0x10U)
#define _20_ITL_ITL013_FITL0_4    (0x20U)
#define _30_ITL_ITL013_FITL0_8    (0x30U)
#define _40_ITL_ITL013_FITL0_16    (0x40U)
#define _50_ITL_ITL013_FITL0_32    (0x50U)
#define _60_ITL_ITL013_FITL0_64    (0x60U)
#define _70_ITL_ITL013_FITL0_128    (0x70U)

/* Compare match and capture flags (ITLS0) and their interrupt masks (ITLMKF0) */
#define _01_ITL_CHANNEL0_COUNT_MATCH_DETECTE    (0x01U)
#define _02_ITL_CHANNEL1_COUNT_MATCH_DETECTE    (0x02U)
#define _04_ITL_CHANNEL2_COUNT_MATCH_DETECTE    (0x04U)
#define _08_ITL_CHANNEL3_COUNT_MATCH_DETECTE    (0x08U)
#define _10_ITL_CAPTURE_COMPLETE_DETECTE    (0x10U)
#define _01_ITL_CHANNEL0_COUNT_MATCH_MASK    (0x01U)
#define _02_ITL_CHANNEL1_COUNT_MATCH_MASK    (0x02U)
#define _04_ITL_CHANNEL2_COUNT_MATCH_MASK    (0x04U)
#define _08_ITL_CHANNEL3_COUNT_MATCH_MASK    (0x08U)
#define _10_ITL_CAPTURE_COMPLETE_MASK    (0x10U)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the D/A converter peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DA_H
#define DA_H

#include "r_cg_macrodriver.h"

/* D/A converter mode register (DAM): operation mode of channel n (DAMDn) */
#define _00_DA0_CONVERSION_MODE_NORMAL  (0x00U)
#define _01_DA0_CONVERSION_MODE_RTO     (0x01U)
#define _00_DA1_CONVERSION_MODE_NORMAL  (0x00U)
#define _02_DA1_CONVERSION_MODE_RTO     (0x02U)

#endif

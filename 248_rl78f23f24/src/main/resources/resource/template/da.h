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

/* D/A converter mode register 0 (DAM0): operation mode of channel 0 (DAMD0) */
#define _00_DA0_CONVERSION_MODE_NORMAL  (0x00U)
#define _01_DA0_CONVERSION_MODE_RTO     (0x01U)
/* D/A converter mode register 1 (DAM1): analog output of channel 0 on its ANO0 pin */
#define _00_DA0_ANO0_DISABLE            (0x00U)
#define _01_DA0_ANO0_ENABLE             (0x01U)

#endif

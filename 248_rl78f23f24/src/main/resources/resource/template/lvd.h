/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the voltage detector (LVD).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef LVD_H
#define LVD_H

#include "r_cg_macrodriver.h"

/* Detection levels of the voltage detector, in mV (the driver's _LVD_LEVEL_MV) */
#define _LVD_LEVEL_MV_MIN    (2960U)
#define _LVD_LEVEL_MV_MAX    (4640U)

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the ELC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ELC_H
#define ELC_H

#include "r_cg_macrodriver.h"

/* Event link controller register (ELCR) */
#define _00_ELC_ELCON_DISABLE                   (0x00U) /* ELC function disabled */
#define _80_ELC_ELCON_ENABLE                    (0x80U) /* ELC function enabled */

#endif

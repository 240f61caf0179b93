/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_elc.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the ELC peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef ELC_H
#define ELC_H

#include "r_cg_macrodriver.h"

/* Event link controller register (ELCR) */
#define _00_ELC_ELCON_DISABLE                   (0x00U) /* ELC function disabled */
#define _80_ELC_ELCON_ENABLE                    (0x80U) /* ELC function enabled */

#endif

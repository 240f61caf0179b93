/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_macrodriver.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the drivers.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef MODULEID_H
#define MODULEID_H

#include <stdint.h>

#define MD_STATUSBASE        (0x00U)
#define MD_OK                (MD_STATUSBASE + 0x00U) /* register setting OK */
#define MD_ARGERROR          (MD_STATUSBASE + 0x01U) /* error argument input error */

typedef uint16_t MD_STATUS;

#endif

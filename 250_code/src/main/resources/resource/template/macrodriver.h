/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef MODULEID_H
#define MODULEID_H

#include <stdint.h>

#define MD_STATUSBASE        (0x00U)
#define MD_OK                (MD_STATUSBASE + 0x00U) /* register setting OK */
#define MD_ARGERROR          (MD_STATUSBASE + 0x01U) /* error argument input error */

typedef uint16_t MD_STATUS;

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the programmable gain amplifier (PGA) and the comparators.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PGACOMP_H
#define PGACOMP_H

#include "r_cg_macrodriver.h"

/* Comparator units 0-3 (COMPn), two per register set */
#define _COMP_UNIT_COUNT    (4U)

#endif

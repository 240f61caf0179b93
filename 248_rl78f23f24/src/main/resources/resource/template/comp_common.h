/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the comparator peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef COMP_COMMON_H
#define COMP_COMMON_H

#include "r_cg_comp.h"

void R_COMP_Create(void);
void R_COMP_Set_PowerOn(void);
void R_COMP_Set_PowerOff(void);

${}<#usercode "function"/>

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the D/A converter peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DA_COMMON_H
#define DA_COMMON_H

#include "r_cg_da.h"

void R_DAC_Create(void);
void R_DAC_Set_PowerOn(void);
void R_DAC_Set_PowerOff(void);

${}<#usercode "function"/>

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the remote control signal receiver (REMC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef REMC_COMMON_H
#define REMC_COMMON_H

#include "r_cg_remc.h"

void R_REMC_Set_PowerOn(void);
void R_REMC_Set_PowerOff(void);

${}<#usercode "function"/>

#endif

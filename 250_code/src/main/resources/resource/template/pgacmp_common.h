/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the programmable gain amplifier (PGA) and the comparators.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PGACOMP_COMMON_H
#define PGACOMP_COMMON_H

#include "r_cg_pgacomp.h"

void R_PGACOMP_Create(void);
void R_PGACOMP_Set_PowerOn(void);
void R_PGACOMP_Set_PowerOff(void);

${}<#usercode "function"/>

#endif

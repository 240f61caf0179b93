/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the A/D converter peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef AD_COMMON_H
#define AD_COMMON_H

#include "r_cg_ad.h"

void R_ADC_Set_PowerOn(void);
void R_ADC_Set_PowerOff(void);

${}<#usercode "function"/>

#endif

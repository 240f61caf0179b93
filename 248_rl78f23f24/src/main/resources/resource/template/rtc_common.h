/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the real-time clock (RTC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RTC_COMMON_H
#define RTC_COMMON_H

#include "r_cg_rtc.h"

void R_RTC_Set_PowerOn(void);
void R_RTC_Set_PowerOff(void);

${}<#usercode "function"/>

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the real-time clock (RTC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_rtc_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_RTC_Set_PowerOn(void)
{
    RTCWEN = 1U;    /* supply the input clock to the RTC */
}

void R_RTC_Set_PowerOff(void)
{
    RTCWEN = 0U;    /* stop the input clock of the RTC */
}

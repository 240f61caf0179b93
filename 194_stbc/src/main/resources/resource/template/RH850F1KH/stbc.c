/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Wake-up factors 1 (AWO and ISO area) that end the standby mode */
    WUFMSK0 = _${ConfigurationName}_WUFMSK0_VALUE;
    WUFMSK1 = _${ConfigurationName}_WUFMSK1_VALUE;
    WUFMSK_ISO0 = _${ConfigurationName}_WUFMSK_ISO0_VALUE;
    /* Wake-up factors 2 that start the cyclic run mode from the deep stop mode */
    WUFMSK20 = _${ConfigurationName}_WUFMSK20_VALUE;
    R_${ConfigurationName}_Clear_WakeUp_Factor();
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Clear_WakeUp_Factor(void)
{
    WUFC0 = _STBC_FACTOR_CLEAR_ALL;
    WUFC1 = _STBC_FACTOR_CLEAR_ALL;
    WUFC_ISO0 = _${ConfigurationName}_WUFC_ISO0_VALUE;
    WUFC20 = _STBC_FACTOR_CLEAR_ALL;
}

void R_${ConfigurationName}_Start_Stop_Mode(void)
{
<#if STBC_MODE == "deepStop">
    /* Enter the deep stop mode: a wake-up factor resets the device */
    PROTCMD0 = _STBC_WRITE_PROTECT_COMMAND;
    STBC0PSC = _STBC_DEEPSTOP_MODE_ENTRY;
    STBC0PSC = ~_STBC_DEEPSTOP_MODE_ENTRY;
    STBC0PSC = _STBC_DEEPSTOP_MODE_ENTRY;
<#else/>
    /* Enter the stop mode: a wake-up factor resumes the program */
    PROTCMD0 = _STBC_WRITE_PROTECT_COMMAND;
    STBC0STPT = _STBC_STOP_MODE_ENTRY;
    STBC0STPT = ~_STBC_STOP_MODE_ENTRY;
    STBC0STPT = _STBC_STOP_MODE_ENTRY;
</#if>
}

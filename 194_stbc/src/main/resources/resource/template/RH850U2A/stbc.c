/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    SYSCTRL.STBCKCPROT.UINT32 = _STBC_WRITE_ENABLE;
    /* Wake-up factors that end the standby mode */
    SYSCTRL.WUFMSK0_A0.UINT32 = _${ConfigurationName}_WUFMSK0_A0_VALUE;
    SYSCTRL.WUFMSK0_A1.UINT32 = _${ConfigurationName}_WUFMSK0_A1_VALUE;
    SYSCTRL.WUFMSK0_A2.UINT32 = _${ConfigurationName}_WUFMSK0_A2_VALUE;
    SYSCTRL.WUFMSK0_I0.UINT32 = _${ConfigurationName}_WUFMSK0_I0_VALUE;
    SYSCTRL.WUFMSK0_I1.UINT32 = _${ConfigurationName}_WUFMSK0_I1_VALUE;
    SYSCTRL.STBCKCPROT.UINT32 = _STBC_WRITE_DISABLE;
    /* Module clocks kept in stop mode */
<#if STPMSK_RSCFD == "Enable">
    SYSCTRL.MSR_RSCFD.UINT32 |= _STBC_STOP_MASK_CLOCK_SUPPLY;
<#else/>
    SYSCTRL.MSR_RSCFD.UINT32 &= ~_STBC_STOP_MASK_CLOCK_SUPPLY;
</#if>
<#if STPMSK_RLIN3 == "Enable">
    SYSCTRL.MSR_RLIN3.UINT32 |= _STBC_STOP_MASK_CLOCK_SUPPLY;
<#else/>
    SYSCTRL.MSR_RLIN3.UINT32 &= ~_STBC_STOP_MASK_CLOCK_SUPPLY;
</#if>
<#if STPMSK_ADCAWO == "Enable">
    SYSCTRL.MSR_ADCJ_AWO.UINT32 |= _STBC_STOP_MASK_CLOCK_SUPPLY;
<#else/>
    SYSCTRL.MSR_ADCJ_AWO.UINT32 &= ~_STBC_STOP_MASK_CLOCK_SUPPLY;
</#if>
<#if STPMSK_RTC == "Enable">
    SYSCTRL.MSR_RTCA.UINT32 |= _STBC_STOP_MASK_CLOCK_SUPPLY;
<#else/>
    SYSCTRL.MSR_RTCA.UINT32 &= ~_STBC_STOP_MASK_CLOCK_SUPPLY;
</#if>
<#if STPMSK_TAUJAWO == "Enable">
    SYSCTRL.MSR_TAUJ_AWO.UINT32 |= _STBC_STOP_MASK_CLOCK_SUPPLY;
<#else/>
    SYSCTRL.MSR_TAUJ_AWO.UINT32 &= ~_STBC_STOP_MASK_CLOCK_SUPPLY;
</#if>
<#if STPMSK_WDTAWO == "Enable">
    SYSCTRL.MSR_WDTB_AWO.UINT32 |= _STBC_STOP_MASK_CLOCK_SUPPLY;
<#else/>
    SYSCTRL.MSR_WDTB_AWO.UINT32 &= ~_STBC_STOP_MASK_CLOCK_SUPPLY;
</#if>
    R_${ConfigurationName}_Clear_WakeUp_Factor();
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Clear_WakeUp_Factor(void)
{
    SYSCTRL.WUFC0_A0.UINT32 = _STBC_FACTOR_CLEAR_ALL;
    SYSCTRL.WUFC0_A1.UINT32 = _STBC_FACTOR_CLEAR_ALL;
    SYSCTRL.WUFC0_A2.UINT32 = _STBC_FACTOR_CLEAR_ALL;
    SYSCTRL.WUFC0_I0.UINT32 = _STBC_FACTOR_CLEAR_ALL;
    SYSCTRL.WUFC0_I1.UINT32 = _STBC_FACTOR_CLEAR_ALL;
}

void R_${ConfigurationName}_Start_Stop_Mode(void)
{
    SYSCTRL.STBCKCPROT.UINT32 = _STBC_WRITE_ENABLE;
<#if STBC_MODE == "deepStop">
    /* Enter the deep stop mode: a wake-up factor resets the device */
    SYSCTRL.STBC0PSC.UINT32 = _STBC_DEEPSTOP_MODE_ENTRY;
<#else/>
    /* Enter the stop mode: a wake-up factor resumes the program */
    SYSCTRL.STBC0STPT.UINT32 = _STBC_STOP_MODE_ENTRY;
</#if>
    SYSCTRL.STBCKCPROT.UINT32 = _STBC_WRITE_DISABLE;
}

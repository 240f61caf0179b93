/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    R_REMC_Set_PowerOn();
    REMCMK = 1U;    /* disable INTREMC interrupt */
    REMCIF = 0U;    /* clear INTREMC interrupt flag */
<#if REMC_INTERRUPT>
    /* Set INTREMC priority level ${REMC_PRIORITY} */
    REMCPR1 = ${REMC_PR1}U;
    REMCPR0 = ${REMC_PR0}U;
</#if>
    REMCON0 = 0x00U;    /* stop the reception */
    /* operation clock, receive format, input inversion and SNOOZE mode */
    REMCON1 = _${ConfigurationName}_CLOCK_VALUE | _${ConfigurationName}_FORMAT_VALUE<#if REMC_INVERT> | _08_REMC_INPUT_INVERT</#if><#if REMC_SNOOZE> | _80_REMC_SNOOZE_ENABLE</#if>;
<#if REMC_FILTER>
    /* digital filter */
    REMCON1 |= _10_REMC_FILTER_ENABLE | _${ConfigurationName}_FILTER_CLOCK_VALUE | _${ConfigurationName}_FILTER_MATCH_VALUE;
</#if>
    REMPE = _${ConfigurationName}_PATTERN_END_VALUE;
<#if REMC_HEADER>
    HDPMIN = _${ConfigurationName}_HEADER_MIN_VALUE;
    HDPMAX = _${ConfigurationName}_HEADER_MAX_VALUE;
</#if>
<#if REMC_DATA0>
    D0PMIN = _${ConfigurationName}_DATA0_MIN_VALUE;
    D0PMAX = _${ConfigurationName}_DATA0_MAX_VALUE;
</#if>
<#if REMC_DATA1>
    D1PMIN = _${ConfigurationName}_DATA1_MIN_VALUE;
    D1PMAX = _${ConfigurationName}_DATA1_MAX_VALUE;
</#if>
<#if REMC_SPECIAL>
    SDPMIN = _${ConfigurationName}_SPECIAL_MIN_VALUE;
    SDPMAX = _${ConfigurationName}_SPECIAL_MAX_VALUE;
</#if>
    REMCPC = _${ConfigurationName}_COMPARE_BITS;
    REMCPD = _${ConfigurationName}_COMPARE_VALUE;
    REMSTC = _${ConfigurationName}_ERROR_DATA_VALUE | _${ConfigurationName}_INT_MODE_VALUE;
<#if REMC_INTERRUPT>
    REMINT = _${ConfigurationName}_INT_SOURCES;
<#else/>
    REMINT = 0x00U;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    REMCIF = 0U;    /* clear INTREMC interrupt flag */
<#if REMC_INTERRUPT>
    REMCMK = 0U;    /* enable INTREMC interrupt */
</#if>
    REMCON0 = _01_REMC_RECEIVE_ENABLE;    /* start the reception */
}

void R_${ConfigurationName}_Stop(void)
{
    REMCON0 = 0x00U;    /* stop the reception */
    REMCMK = 1U;    /* disable INTREMC interrupt */
    REMCIF = 0U;    /* clear INTREMC interrupt flag */
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_remc_common.h"

/* Operation clock */
#define _${ConfigurationName}_CLOCK_VALUE           (${REMC_CLOCK})
<#if REMC_FILTER>
/* Digital filter: sampling clock and matches */
#define _${ConfigurationName}_FILTER_CLOCK_VALUE    (${REMC_FILTER_CLOCK})
#define _${ConfigurationName}_FILTER_MATCH_VALUE    (${REMC_FILTER_MATCH})
</#if>
<#if REMC_SNOOZE>
#define _${ConfigurationName}_SNOOZE_ENABLE
</#if>
<#if REMC_INVERT>
#define _${ConfigurationName}_INPUT_INVERT
</#if>
/* Receive format */
#define _${ConfigurationName}_FORMAT_VALUE          (${REMC_FORMAT})
/* Pattern widths in operation clock cycles */
#define _${ConfigurationName}_PATTERN_END_VALUE     (0x${REMC_PATTERN_END}U)
<#if REMC_HEADER>
#define _${ConfigurationName}_HEADER_MIN_VALUE      (0x${REMC_HEADER_MIN}U)
#define _${ConfigurationName}_HEADER_MAX_VALUE      (0x${REMC_HEADER_MAX}U)
</#if>
<#if REMC_DATA0>
#define _${ConfigurationName}_DATA0_MIN_VALUE       (0x${REMC_DATA0_MIN}U)
#define _${ConfigurationName}_DATA0_MAX_VALUE       (0x${REMC_DATA0_MAX}U)
</#if>
<#if REMC_DATA1>
#define _${ConfigurationName}_DATA1_MIN_VALUE       (0x${REMC_DATA1_MIN}U)
#define _${ConfigurationName}_DATA1_MAX_VALUE       (0x${REMC_DATA1_MAX}U)
</#if>
<#if REMC_SPECIAL>
#define _${ConfigurationName}_SPECIAL_MIN_VALUE     (0x${REMC_SPECIAL_MIN}U)
#define _${ConfigurationName}_SPECIAL_MAX_VALUE     (0x${REMC_SPECIAL_MAX}U)
</#if>
/* Compare match */
#define _${ConfigurationName}_COMPARE_BITS          (${REMC_BIT_COUNT}U)
#define _${ConfigurationName}_COMPARE_VALUE         (0x${REMC_COMPARE_VALUE}U)
/* Receive error data */
#define _${ConfigurationName}_ERROR_DATA_VALUE      (${REMC_ERROR_DATA})
/* Interrupt mode */
#define _${ConfigurationName}_INT_MODE_VALUE        (${REMC_INT_MODE})
<#if REMC_INTERRUPT>
/* Interrupt sources (REMINT) */
#define _${ConfigurationName}_INT_SOURCES           (0x00U<#if REMC_INT_COMPARE_MATCH> | _01_REMC_INT_COMPARE_MATCH</#if><#if REMC_INT_RECEIVE_ERROR> | _02_REMC_INT_RECEIVE_ERROR</#if><#if REMC_INT_RECEIVE_END> | _04_REMC_INT_RECEIVE_END</#if><#if REMC_INT_BUFFER_FULL> | _08_REMC_INT_BUFFER_FULL</#if><#if REMC_INT_HEADER_MATCH> | _10_REMC_INT_HEADER_MATCH</#if><#if REMC_INT_DATA01_MATCH> | _20_REMC_INT_DATA01_MATCH</#if><#if REMC_INT_SPECIAL_MATCH> | _40_REMC_INT_SPECIAL_MATCH</#if>)
/* INTREMC priority level ${REMC_PRIORITY} */
#define _${ConfigurationName}_PRIORITY              (${REMC_PRIORITY}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if REMC_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_tmr.h"

<#if TMR_MODE == "16BIT">
/* 16-bit count mode: TMR${n0} counts the overflows of TMR${n1}, which counts the clock source */
<#else/>
/* 8-bit count mode */
</#if>
<#if COUNTER_DIVISION>
/* Count clock: PCLK/${COUNTER_DIVISION} */
</#if>
/* Compare match A value (TCORA) */
#define _${ConfigurationName}_COMP_MATCH_VALUE_A    (0x${TMR_TCORA_VALUE}U)
/* Compare match B value (TCORB) */
#define _${ConfigurationName}_COMP_MATCH_VALUE_B    (0x${TMR_TCORB_VALUE}U)
/* Clock source and reset input (TCCR) */
#define _${ConfigurationName}_CLOCK_SOURCE    (${TMR_CLOCK_SOURCE}<#if TMR_RESET_INPUT> | ${TMR_RESET_INPUT}</#if>)
/* Interrupt B source numbers of CMIA${n0}, CMIB${n0} and OVI${n0} (SLIBR) */
<#if n0 == "0">
#define _${ConfigurationName}_INTB_SOURCE_CMIA    (3U)
#define _${ConfigurationName}_INTB_SOURCE_CMIB    (4U)
#define _${ConfigurationName}_INTB_SOURCE_OVI    (5U)
<#elseif n0 == "1"/>
#define _${ConfigurationName}_INTB_SOURCE_CMIA    (6U)
#define _${ConfigurationName}_INTB_SOURCE_CMIB    (7U)
#define _${ConfigurationName}_INTB_SOURCE_OVI    (8U)
<#elseif n0 == "2"/>
#define _${ConfigurationName}_INTB_SOURCE_CMIA    (9U)
#define _${ConfigurationName}_INTB_SOURCE_CMIB    (10U)
#define _${ConfigurationName}_INTB_SOURCE_OVI    (11U)
<#else/>
#define _${ConfigurationName}_INTB_SOURCE_CMIA    (12U)
#define _${ConfigurationName}_INTB_SOURCE_CMIB    (13U)
#define _${ConfigurationName}_INTB_SOURCE_OVI    (14U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

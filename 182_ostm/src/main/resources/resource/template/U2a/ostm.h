/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_ostm.h"

/* OSTM${n0} compare register (OSTM${n0}CMP) */
#define _${ConfigurationName}_COMPARING_VALUE    (0x${OSTM_CMP}UL)
/* OSTM${n0} control register (OSTM${n0}CTL) */
<#if OSTM_MODE == "freerun">
#define _${ConfigurationName}_MODE    (_OSTM_MODE_FREE_RUNNING)
<#else/>
#define _${ConfigurationName}_MODE    (_OSTM_MODE_INTERVAL_TIMER)
</#if>
<#if OSTM_START_INT == "enable">
#define _${ConfigurationName}_START_INTERRUPT    (_OSTM_INTERRUPT_START_ENABLE)
<#else/>
#define _${ConfigurationName}_START_INTERRUPT    (_OSTM_INTERRUPT_START_DISABLE)
</#if>
<#if OSTM_RELOAD == "enable">
#define _${ConfigurationName}_CNT_RELOAD    (_OSTM_CNT_RELOAD_ENABLE)
<#else/>
#define _${ConfigurationName}_CNT_RELOAD    (_OSTM_CNT_RELOAD_DISABLE)
</#if>
<#if OSTM_OUTPUT>
/* OSTM${n0} timer output enable register (OSTM${n0}TOE) and timer output register (OSTM${n0}TO) */
<#if OSTM_OUTPUT == "timer">
#define _${ConfigurationName}_OUTPUT_MODE    (0x01U) /* timer output mode */
<#else/>
#define _${ConfigurationName}_OUTPUT_MODE    (0x00U) /* software control mode */
</#if>
<#if OSTM_OUTPUT_LEVEL == "high">
#define _${ConfigurationName}_OUTPUT_LEVEL    (0x01U)
<#else/>
#define _${ConfigurationName}_OUTPUT_LEVEL    (0x00U)
</#if>
</#if>
/* INTOSTM${n0}: EIINT channel ${OSTM_INT_NUM} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${OSTM_INT_NUM}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if OSTM_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

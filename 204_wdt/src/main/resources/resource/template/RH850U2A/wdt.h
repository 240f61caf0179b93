/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_wdt.h"

/* WDTB${n0} mode register (WDTB${n0}MD): overflow interval time 2^(9 + ${WDT_OVF})/WDTCLK */
#define _${ConfigurationName}_OVERFLOW_TIME    ((uint8_t)(${WDT_OVF}U << _WDT_OVERFLOW_SHIFT))
<#if WDT_ERROR == "nmi">
#define _${ConfigurationName}_ERROR_MODE    (_WDT_ERROR_MODE_NMI)
<#else/>
#define _${ConfigurationName}_ERROR_MODE    (_WDT_ERROR_MODE_RESET)
</#if>
<#if WDT_WINDOW == "select">
/* Window open period: WDTB${n0}WS[1:0] */
#define _${ConfigurationName}_WINDOW_PERIOD    (${WDT_WS}U)
<#if WDT_INT == "enable">
#define _${ConfigurationName}_INTERRUPT    (_WDT_75_INTERRUPT_ENABLE)
<#else/>
#define _${ConfigurationName}_INTERRUPT    (_WDT_75_INTERRUPT_DISABLE)
</#if>
<#else/>
/* Window open start count (WDTB${n0}WOST); the window period field stays at 100% */
#define _${ConfigurationName}_WINDOW_PERIOD    (_WDT_WINDOW_OPEN_100)
#define _${ConfigurationName}_WINDOW_OPEN_START    (0x${WDT_WOST}U)
<#if WDT_INT == "enable">
/* Interrupt output timing (WDTB${n0}WITI) */
#define _${ConfigurationName}_INTERRUPT_TIMING    (0x${WDT_ITI}U)
#define _${ConfigurationName}_INTERRUPT    (_WDT_75_INTERRUPT_ENABLE)
<#else/>
#define _${ConfigurationName}_INTERRUPT    (_WDT_75_INTERRUPT_DISABLE)
</#if>
</#if>
#define _${ConfigurationName}_MODE    (_${ConfigurationName}_OVERFLOW_TIME | _${ConfigurationName}_INTERRUPT | _${ConfigurationName}_ERROR_MODE | _${ConfigurationName}_WINDOW_PERIOD)
/* INTWDT${n0}: EIINT channel ${InterruptNum} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${InterruptNum}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if WDT_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

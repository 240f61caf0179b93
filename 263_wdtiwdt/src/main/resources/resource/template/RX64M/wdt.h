/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_wdt.h"

<#if WDT_START_MODE == "AUTO">
/* Auto-start mode: the WDT starts after a reset with the settings of the option-setting memory (OFS0) */
<#else/>
/* Register start mode: the WDT starts at the first refresh after R_${ConfigurationName}_Create */
/* WDT control register (WDTCR): timeout period (TOPS), clock division (CKS), window end (RPES) and start (RPSS) */
#define _${ConfigurationName}_WDTCR_VALUE    (${WDT_TIMEOUT} | ${WDT_CLOCK_DIVISION} | ${WDT_WINDOW_END} | ${WDT_WINDOW_START})
</#if>
<#if COUNTER_DIVISION>
/* Counter clock: PCLK/${COUNTER_DIVISION} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if WDT_RESET_INTERRUPT == "_00_WDT_NMI_INTERRUPT">
void r_${ConfigurationName}_nmi_interrupt(void);
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_iwdt.h"

<#if IWDT_START_MODE == "AUTO">
/* Auto-start mode: the IWDT starts after a reset with the settings of the option-setting memory (OFS0) */
<#else/>
/* Register start mode: the IWDT starts at the first refresh after R_${ConfigurationName}_Create */
/* IWDT control register (IWDTCR): timeout period (TOPS), clock division (CKS), window end (RPES) and start (RPSS) */
#define _${ConfigurationName}_IWDTCR_VALUE    (${IWDT_TIMEOUT} | ${IWDT_CLOCK_DIVISION} | ${IWDT_WINDOW_END} | ${IWDT_WINDOW_START})
</#if>
<#if COUNTER_DIVISION>
/* Counter clock: IWDTCLK/${COUNTER_DIVISION} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if IWDT_RESET_INTERRUPT == "_00_IWDT_NMI_INTERRUPT">
void r_${ConfigurationName}_nmi_interrupt(void);
</#if>

#endif

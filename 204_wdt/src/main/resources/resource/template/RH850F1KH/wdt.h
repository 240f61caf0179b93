/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_wdt.h"

/* WDTA${n0} mode register (WDTA${n0}MD): overflow interval time 2^(9 + ${WDT_OVF})/WDTATCKI */
#define _${ConfigurationName}_OVERFLOW_TIME    ((uint8_t)(${WDT_OVF}U << _WDT_OVERFLOW_SHIFT))
<#if WDT_INT == "enable">
#define _${ConfigurationName}_INTERRUPT    (_WDT_75_INTERRUPT_ENABLE)
<#else/>
#define _${ConfigurationName}_INTERRUPT    (_WDT_75_INTERRUPT_DISABLE)
</#if>
<#if WDT_ERROR == "nmi">
#define _${ConfigurationName}_ERROR_MODE    (_WDT_ERROR_MODE_NMI)
<#else/>
#define _${ConfigurationName}_ERROR_MODE    (_WDT_ERROR_MODE_RESET)
</#if>
/* Window open period: WDTA${n0}WS[1:0] */
#define _${ConfigurationName}_WINDOW_PERIOD    (${WDT_WS}U)
#define _${ConfigurationName}_MODE    (_${ConfigurationName}_OVERFLOW_TIME | _${ConfigurationName}_INTERRUPT | _${ConfigurationName}_ERROR_MODE | _${ConfigurationName}_WINDOW_PERIOD)
/* INTWDTA${n0}: EIINT channel ${InterruptNum} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${InterruptNum}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if WDT_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

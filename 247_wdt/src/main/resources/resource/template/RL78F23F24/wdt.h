/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_wdt.h"

/* The WDT runs from the user option byte 000C0H: overflow time 2^${WDT_OVERFLOW}/fWDT,
   window open period ${WDT_WINDOW}%, counting in HALT/STOP/SNOOZE mode ${WDT_HSS} */
#define _${ConfigurationName}_OVERFLOW_EXPONENT    (${WDT_OVERFLOW}U)
#define _${ConfigurationName}_WINDOW_OPEN_PERIOD   (${WDT_WINDOW}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if WDT_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

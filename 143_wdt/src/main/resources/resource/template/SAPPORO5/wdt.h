/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_wdt.h"

<#if WDT_REGISTER_START>
#define _${ConfigurationName}_WDTCR_VALUE      (${WDT_RPSS} | ${WDT_RPES} | ${WDT_CKS} | ${WDT_TOPS})
#define _${ConfigurationName}_WDTRCR_VALUE     (${WDT_RSTIRQS})
#define _${ConfigurationName}_WDTCSTPR_VALUE   (${WDT_SLCSTP})
</#if>
<#if WDT_INTERRUPT>
#define _${ConfigurationName}_PRIORITY         (${WDT_PRIORITY}U) /* 0x${WDT_HEX_PRIORITY} */
/* Interrupt WDT_NMIUNDF: vector ${WDT_NMIUNDF_VECT}, CLIC interrupt number ${WDT_NMIUNDF_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER (${WDT_NMIUNDF_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if WDT_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>
<#if WDT_NMI>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

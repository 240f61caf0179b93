/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tau_common.h"

/* Channel bit of TAU${n0} channel ${n1} (TS${n0}, TT${n0}, TOE${n0}, TO${n0}, TOM${n0}, TOL${n0}) */
#define _${ConfigurationName}_CHANNEL_BIT     (0x${TAU_CHANNEL_BIT}U)
/* Noise filter bit of the input (NFEN1; 0000: noise filter off) */
#define _${ConfigurationName}_NFEN_BIT        (0x${TAU_NFEN_BIT}U)
/* Prescaler (TPS${n0}): field mask and value of the selected operation clock */
<#if TAU_CKS == "0000">
#define _${ConfigurationName}_PRS_MASK        (0x000FU)
#define _${ConfigurationName}_PRS_VALUE       (0x000${TAU_PRS}U)
</#if>
<#if TAU_CKS == "8000">
#define _${ConfigurationName}_PRS_MASK        (0x00F0U)
#define _${ConfigurationName}_PRS_VALUE       (0x00${TAU_PRS}0U)
</#if>
<#if TAU_CKS == "4000">
#define _${ConfigurationName}_PRS_MASK        (0x0F00U)
#define _${ConfigurationName}_PRS_VALUE       (${TAU_PRS_CKM})
</#if>
<#if TAU_CKS == "C000">
#define _${ConfigurationName}_PRS_MASK        (0xF000U)
#define _${ConfigurationName}_PRS_VALUE       (${TAU_PRS_CKM})
</#if>
/* Mode (TMR${n0}${n1}): clock select, count clock = valid edge of the input (${TAU_INPUT}), valid edge, interval mode (bit 0: INTTM${n0}${n1} at start) */
#define _${ConfigurationName}_MODE_VALUE      (0x${TAU_CKS}U | 0x1000U | 0x${TAU_CIS}U | 0x${TAU_MD0}U)
/* Divider data value (TDR${n0}${n1}) */
#define _${ConfigurationName}_DATA_VALUE      (0x${TAU_TDR_VALUE}U)
/* Initial level of TO${n0}${n1} */
#define _${ConfigurationName}_TO_LEVEL        (${TAU_TO_LEVEL}U)
/* Slow mode output of TO${n0}${n1} (1: on) */
<#if TAU_SLOW_MODE == "1">
#define _${ConfigurationName}_SLOW_MODE       (1U)
<#else/>
#define _${ConfigurationName}_SLOW_MODE       (0U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

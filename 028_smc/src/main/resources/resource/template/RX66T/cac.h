/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_cac.h"

/* Upper limit of the measured count (CAULVR) */
#define _${ConfigurationName}_UPPER_LIMIT    (0x${MaxPosValue}U)
/* Lower limit of the measured count (CALLVR) */
#define _${ConfigurationName}_LOWER_LIMIT    (0x${MaxNegValue}U)
/* Reference signal frequency setting value */
#define _${ConfigurationName}_REFERENCE_COUNT    (0x${RefFreqValue}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
uint16_t R_${ConfigurationName}_Get_Counter(void);
void R_${ConfigurationName}_Create_UserInit(void);
/* FERRI, MENDI and OVFI are group BL0 sources (GRPBL0 bits 26, 27, 28); their handlers are called from the group BL0
   interrupt handler */
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">
void r_${ConfigurationName}_ferri_interrupt(void);
</#if>
<#if CAC_MENDIE == "_02_CAC_MENDIE_ENABLE">
void r_${ConfigurationName}_mendi_interrupt(void);
</#if>
<#if CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">
void r_${ConfigurationName}_ovfi_interrupt(void);
</#if>

#endif

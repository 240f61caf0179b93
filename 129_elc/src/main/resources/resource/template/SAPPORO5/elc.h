/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_elc.h"

<#if ELC_SWEVT0_PRIORITY>
/* Software event 0 interrupt ELC_SWEVT0: vector ${ELC_SWEVT0_VECT}, CLIC interrupt number ${ELC_SWEVT0_VECT_19} */
#define _${ConfigurationName}_SWEVT0_PRIORITY    (${ELC_SWEVT0_PRIORITY}U) /* 0x${ELC_SWEVT0_PRIORITY_HEX} */
</#if>
<#if ELC_SWEVT1_PRIORITY>
/* Software event 1 interrupt ELC_SWEVT1: vector ${ELC_SWEVT1_VECT}, CLIC interrupt number ${ELC_SWEVT1_VECT_19} */
#define _${ConfigurationName}_SWEVT1_PRIORITY    (${ELC_SWEVT1_PRIORITY}U) /* 0x${ELC_SWEVT1_PRIORITY_HEX} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ELC_SWEVT0_PRIORITY>
void r_${ConfigurationName}_swevt0_interrupt(void);
</#if>
<#if ELC_SWEVT1_PRIORITY>
void r_${ConfigurationName}_swevt1_interrupt(void);
</#if>

#endif

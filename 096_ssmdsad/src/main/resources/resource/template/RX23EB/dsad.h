/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_dsad.h"

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint32_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ADIE>
void r_${ConfigurationName}_adi_interrupt(void);
</#if>
<#if SCANENDIE>
void r_${ConfigurationName}_scanend_interrupt(void);
</#if>
<#if CHCHGIE>
void r_${ConfigurationName}_chchg_interrupt(void);
</#if>

#endif

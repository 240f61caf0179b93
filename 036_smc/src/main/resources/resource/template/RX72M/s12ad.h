/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

<#if CHANNEL_NO == "1">
/* Interrupt B source number of S12ADI1 (SLIBR) */
#define _${ConfigurationName}_INTB_SOURCE_ADI    (68U)
<#else/>
/* Interrupt B source number of S12ADI0 (SLIBR) */
#define _${ConfigurationName}_INTB_SOURCE_ADI    (64U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ADI_LEVEL>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

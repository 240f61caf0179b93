/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_s12ad.h"

<#if ADI_LEVEL>
/* Interrupt B source number of the scan end interrupt S12ADI${CHANNEL_NO} (set in ${tagSLIBR_ADI}${VECT_ADINo}) */
<#if CHANNEL_NO == "1">
#define _${ConfigurationName}_INTB_SOURCE_S12ADI    (68U)
<#else/>
#define _${ConfigurationName}_INTB_SOURCE_S12ADI    (64U)
</#if>

</#if>
void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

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
<#if CMPIE>
/* Group BL1 enable bit (GENBL1) of the compare interrupt S12CMPI${CHANNEL_NO} */
<#if CHANNEL_NO == "1">
#define _${ConfigurationName}_GENBL1_CMPI    (0x00400000UL)
<#else/>
#define _${ConfigurationName}_GENBL1_CMPI    (0x00100000UL)
</#if>

</#if>
void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if CMPIE>
void r_${ConfigurationName}_compare_interrupt(void);
</#if>

#endif

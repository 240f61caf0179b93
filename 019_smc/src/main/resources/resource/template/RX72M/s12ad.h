/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_s12ad.h"

/* Interrupt B source numbers of the scan end interrupts (S12ADI, GBADI, GCADI) */
<#if CHANNEL_NO == "1">
#define _${ConfigurationName}_INTB_SOURCE_ADI      (68U)
#define _${ConfigurationName}_INTB_SOURCE_GBADI    (69U)
#define _${ConfigurationName}_INTB_SOURCE_GCADI    (70U)
</#if>
<#if CHANNEL_NO != "1">
#define _${ConfigurationName}_INTB_SOURCE_ADI      (64U)
#define _${ConfigurationName}_INTB_SOURCE_GBADI    (65U)
#define _${ConfigurationName}_INTB_SOURCE_GCADI    (66U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ADIE == "_1000_AD_SCAN_END_INTERRUPT_ENABLE">
void r_${ConfigurationName}_interrupt(void);
</#if>
<#if GBADIE == "_0040_AD_GBADI_ENABLE">
void r_${ConfigurationName}_gbadi_interrupt(void);
</#if>
<#if GCADIE == "_0040_AD_GCADI_ENABLE">
void r_${ConfigurationName}_gcadi_interrupt(void);
</#if>

#endif

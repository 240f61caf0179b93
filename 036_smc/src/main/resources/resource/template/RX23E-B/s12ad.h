/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_s12ad.h"

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(ad_channel_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ADI_LEVEL>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_poeg.h"

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if POEGGAI>
void r_${ConfigurationName}_poeggai_interrupt(void);
</#if>
<#if POEGGBI>
void r_${ConfigurationName}_poeggbi_interrupt(void);
</#if>
<#if POEGGCI>
void r_${ConfigurationName}_poeggci_interrupt(void);
</#if>
<#if POEGGDI>
void r_${ConfigurationName}_poeggdi_interrupt(void);
</#if>

#endif

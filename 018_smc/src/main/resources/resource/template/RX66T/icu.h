/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_icu.h"

void R_${ConfigurationName}_Create(void);
<#foreach var_irq in getSubTag()>
<#if IRQ_USE == "true">
void R_${ConfigurationName}_IRQ${n1}_Start(void);
void R_${ConfigurationName}_IRQ${n1}_Stop(void);
</#if>
</#foreach>
<#if SWINT_USE>
void R_${ConfigurationName}_Software_Start(void);
void R_${ConfigurationName}_Software_Stop(void);
void R_${ConfigurationName}_Software_Trigger(void);
</#if>
<#if SWINT2_USE>
void R_${ConfigurationName}_Software2_Start(void);
void R_${ConfigurationName}_Software2_Stop(void);
void R_${ConfigurationName}_Software2_Trigger(void);
</#if>
<#if ICU_NMI_EDGE>
void R_${ConfigurationName}_NMI_Start(void);
void r_${ConfigurationName}_nmi_interrupt(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

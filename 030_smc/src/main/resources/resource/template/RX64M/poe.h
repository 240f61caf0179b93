/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_poe.h"

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if SOFT_MTU0>
void R_${ConfigurationName}_Set_HiZ_MTU0(void);
void R_${ConfigurationName}_Clear_HiZ_MTU0(void);
</#if>
<#if SOFT_MTU34>
void R_${ConfigurationName}_Set_HiZ_MTU3_MTU4(void);
void R_${ConfigurationName}_Clear_HiZ_MTU3_MTU4(void);
</#if>
<#if SOFT_MTU67>
void R_${ConfigurationName}_Set_HiZ_MTU6_MTU7(void);
void R_${ConfigurationName}_Clear_HiZ_MTU6_MTU7(void);
</#if>
<#if SOFT_GPT01>
void R_${ConfigurationName}_Set_HiZ_GPT0_GPT1(void);
void R_${ConfigurationName}_Clear_HiZ_GPT0_GPT1(void);
</#if>
<#if SOFT_GPT23>
void R_${ConfigurationName}_Set_HiZ_GPT2_GPT3(void);
void R_${ConfigurationName}_Clear_HiZ_GPT2_GPT3(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
<#if OEI1>
void r_${ConfigurationName}_oei1_interrupt(void);
</#if>
<#if OEI2>
void r_${ConfigurationName}_oei2_interrupt(void);
</#if>
<#if OEI3>
void r_${ConfigurationName}_oei3_interrupt(void);
</#if>
<#if OEI4>
void r_${ConfigurationName}_oei4_interrupt(void);
</#if>

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common part of the GTM ATOM drivers: the unit settings and the interrupts that the channels share.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ATOM_COMMON_H
#define ATOM_COMMON_H

#include "r_cg_atom.h"

<#foreach var_tb in getSubTag()>
<#if TimeBaseValue>
/* ${Type}: the time base value of the unit's trigger comparison (AGC_ACT_TB) */
#define _${Type}_VALUE                  (0x${TimeBaseValue}UL)
</#if>
</#foreach>
<#foreach var_trig in getSubTag()>
<#if Type == "TriggerValue0">
void R_ATOM0_Host_Trigger(void);
</#if>
<#if Type == "TriggerValue1">
void R_ATOM1_Host_Trigger(void);
</#if>
<#if Type == "TriggerValue2">
void R_ATOM2_Host_Trigger(void);
</#if>
<#if Type == "TriggerValue3">
void R_ATOM3_Host_Trigger(void);
</#if>
</#foreach>
<#foreach var_isr in getSubTag()>
<#if Type == "INTGTMA0ATOM00">
void r_atom0_irq0_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM01">
void r_atom0_irq1_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM02">
void r_atom0_irq2_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM03">
void r_atom0_irq3_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM10">
void r_atom1_irq0_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM11">
void r_atom1_irq1_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM12">
void r_atom1_irq2_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM13">
void r_atom1_irq3_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM20">
void r_atom2_irq0_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM21">
void r_atom2_irq1_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM22">
void r_atom2_irq2_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM23">
void r_atom2_irq3_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM30">
void r_atom3_irq0_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM31">
void r_atom3_irq1_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM32">
void r_atom3_irq2_interrupt(void);
</#if>
<#if Type == "INTGTMA0ATOM33">
void r_atom3_irq3_interrupt(void);
</#if>
</#foreach>

#endif

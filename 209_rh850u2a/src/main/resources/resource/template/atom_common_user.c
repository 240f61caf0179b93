/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The ATOM interrupts that two channels share (channels 2m and 2m+1 on IRQ m of a unit): each calls
*                    the callbacks of the channels that use it.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_atom_common.h"
#include "r_smc_entry.h"
<#foreach var_isr in getSubTag()>
<#if Type == "INTGTMA0ATOM00">

/* r_atom0_irq0_interrupt: ATOM0 channels 0 and 1 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom0_irq0_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom0_irq0_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM00_Chan0>
    ${CallbackFunINTGTMA0ATOM00_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM00_Chan1>
    ${CallbackFunINTGTMA0ATOM00_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM01">

/* r_atom0_irq1_interrupt: ATOM0 channels 2 and 3 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom0_irq1_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom0_irq1_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM01_Chan0>
    ${CallbackFunINTGTMA0ATOM01_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM01_Chan1>
    ${CallbackFunINTGTMA0ATOM01_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM02">

/* r_atom0_irq2_interrupt: ATOM0 channels 4 and 5 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom0_irq2_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom0_irq2_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM02_Chan0>
    ${CallbackFunINTGTMA0ATOM02_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM02_Chan1>
    ${CallbackFunINTGTMA0ATOM02_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM03">

/* r_atom0_irq3_interrupt: ATOM0 channels 6 and 7 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom0_irq3_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom0_irq3_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM03_Chan0>
    ${CallbackFunINTGTMA0ATOM03_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM03_Chan1>
    ${CallbackFunINTGTMA0ATOM03_Chan1};
</#if>
}
</#if>
</#foreach>
${}<#usercode "function"/>

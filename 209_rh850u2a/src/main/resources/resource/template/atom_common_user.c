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
<#if Type == "INTGTMA0ATOM10">

/* r_atom1_irq0_interrupt: ATOM1 channels 0 and 1 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom1_irq0_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom1_irq0_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM10_Chan0>
    ${CallbackFunINTGTMA0ATOM10_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM10_Chan1>
    ${CallbackFunINTGTMA0ATOM10_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM11">

/* r_atom1_irq1_interrupt: ATOM1 channels 2 and 3 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom1_irq1_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom1_irq1_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM11_Chan0>
    ${CallbackFunINTGTMA0ATOM11_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM11_Chan1>
    ${CallbackFunINTGTMA0ATOM11_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM12">

/* r_atom1_irq2_interrupt: ATOM1 channels 4 and 5 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom1_irq2_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom1_irq2_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM12_Chan0>
    ${CallbackFunINTGTMA0ATOM12_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM12_Chan1>
    ${CallbackFunINTGTMA0ATOM12_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM13">

/* r_atom1_irq3_interrupt: ATOM1 channels 6 and 7 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom1_irq3_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom1_irq3_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM13_Chan0>
    ${CallbackFunINTGTMA0ATOM13_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM13_Chan1>
    ${CallbackFunINTGTMA0ATOM13_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM20">

/* r_atom2_irq0_interrupt: ATOM2 channels 0 and 1 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom2_irq0_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom2_irq0_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM20_Chan0>
    ${CallbackFunINTGTMA0ATOM20_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM20_Chan1>
    ${CallbackFunINTGTMA0ATOM20_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM21">

/* r_atom2_irq1_interrupt: ATOM2 channels 2 and 3 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom2_irq1_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom2_irq1_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM21_Chan0>
    ${CallbackFunINTGTMA0ATOM21_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM21_Chan1>
    ${CallbackFunINTGTMA0ATOM21_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM22">

/* r_atom2_irq2_interrupt: ATOM2 channels 4 and 5 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom2_irq2_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom2_irq2_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM22_Chan0>
    ${CallbackFunINTGTMA0ATOM22_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM22_Chan1>
    ${CallbackFunINTGTMA0ATOM22_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM23">

/* r_atom2_irq3_interrupt: ATOM2 channels 6 and 7 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom2_irq3_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom2_irq3_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM23_Chan0>
    ${CallbackFunINTGTMA0ATOM23_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM23_Chan1>
    ${CallbackFunINTGTMA0ATOM23_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM30">

/* r_atom3_irq0_interrupt: ATOM3 channels 0 and 1 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom3_irq0_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom3_irq0_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM30_Chan0>
    ${CallbackFunINTGTMA0ATOM30_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM30_Chan1>
    ${CallbackFunINTGTMA0ATOM30_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM31">

/* r_atom3_irq1_interrupt: ATOM3 channels 2 and 3 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom3_irq1_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom3_irq1_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM31_Chan0>
    ${CallbackFunINTGTMA0ATOM31_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM31_Chan1>
    ${CallbackFunINTGTMA0ATOM31_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM32">

/* r_atom3_irq2_interrupt: ATOM3 channels 4 and 5 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom3_irq2_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom3_irq2_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM32_Chan0>
    ${CallbackFunINTGTMA0ATOM32_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM32_Chan1>
    ${CallbackFunINTGTMA0ATOM32_Chan1};
</#if>
}
</#if>
<#if Type == "INTGTMA0ATOM33">

/* r_atom3_irq3_interrupt: ATOM3 channels 6 and 7 (EIINT channel ${INTGTMA0ATOMInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt r_atom3_irq3_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_atom3_irq3_interrupt(void)
{
<#if CallbackFunINTGTMA0ATOM33_Chan0>
    ${CallbackFunINTGTMA0ATOM33_Chan0};
</#if>
<#if CallbackFunINTGTMA0ATOM33_Chan1>
    ${CallbackFunINTGTMA0ATOM33_Chan1};
</#if>
}
</#if>
</#foreach>
${}<#usercode "function"/>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
<#if NMI_USED>

void r_${ConfigurationName}_nmi_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_nmi_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ0Used>

void r_${ConfigurationName}_irq0_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq0_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ1Used>

void r_${ConfigurationName}_irq1_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq1_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ2Used>

void r_${ConfigurationName}_irq2_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq2_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ3Used>

void r_${ConfigurationName}_irq3_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq3_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ4Used>

void r_${ConfigurationName}_irq4_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq4_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ5Used>

void r_${ConfigurationName}_irq5_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq5_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ6Used>

void r_${ConfigurationName}_irq6_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq6_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IRQ7Used>

void r_${ConfigurationName}_irq7_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_irq7_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if NMI_USED>

void r_${ConfigurationName}_nmi_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_nmi_interrupt"/>
}
</#if>
<#if IRQ0Used>

void r_${ConfigurationName}_irq0_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq0_interrupt"/>
}
</#if>
<#if IRQ1Used>

void r_${ConfigurationName}_irq1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq1_interrupt"/>
}
</#if>
<#if IRQ2Used>

void r_${ConfigurationName}_irq2_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq2_interrupt"/>
}
</#if>
<#if IRQ3Used>

void r_${ConfigurationName}_irq3_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq3_interrupt"/>
}
</#if>
<#if IRQ4Used>

void r_${ConfigurationName}_irq4_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq4_interrupt"/>
}
</#if>
<#if IRQ5Used>

void r_${ConfigurationName}_irq5_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq5_interrupt"/>
}
</#if>
<#if IRQ6Used>

void r_${ConfigurationName}_irq6_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq6_interrupt"/>
}
</#if>
<#if IRQ7Used>

void r_${ConfigurationName}_irq7_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq7_interrupt"/>
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#foreach var_irq in getSubTag()>
<#if IRQ_USE == "true">

#pragma interrupt r_${ConfigurationName}_irq${n1}_interrupt(vect=VECT(ICU, IRQ${n1}))
static void r_${ConfigurationName}_irq${n1}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_irq" + n1 + "_interrupt"/>
}
</#if>
</#foreach>
<#if SWINT_USE>

#pragma interrupt r_${ConfigurationName}_sw_interrupt(vect=VECT(ICU, SWINT))
static void r_${ConfigurationName}_sw_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_sw_interrupt"/>
}
</#if>
<#if SWINT2_USE>

#pragma interrupt r_${ConfigurationName}_sw2_interrupt(vect=VECT(ICU, SWINT2))
static void r_${ConfigurationName}_sw2_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_sw2_interrupt"/>
}
</#if>
<#if ICU_NMI_EDGE>

/* NMI pin handler: the board support package's non-maskable interrupt handler calls it (registered in R_${ConfigurationName}_Create) */
void r_${ConfigurationName}_nmi_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_nmi_interrupt"/>
}
</#if>

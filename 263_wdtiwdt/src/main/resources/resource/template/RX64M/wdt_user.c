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
<#if WDT_RESET_INTERRUPT == "_00_WDT_NMI_INTERRUPT">

/* Called at the WDT underflow or refresh error non-maskable interrupt */
void r_${ConfigurationName}_nmi_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_nmi_interrupt"/>
}
</#if>
<#if WDT_RESET_INTERRUPT == "_00_WDT_INTERRUPT_REQUEST">

#pragma interrupt r_${ConfigurationName}_wuni_interrupt(vect=VECT(WDT, WUNI))
static void r_${ConfigurationName}_wuni_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_wuni_interrupt"/>
}
</#if>

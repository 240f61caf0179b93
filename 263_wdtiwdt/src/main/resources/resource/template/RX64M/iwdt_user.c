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
<#if IWDT_RESET_INTERRUPT == "_00_IWDT_NMI_INTERRUPT">

/* Called at the IWDT underflow or refresh error non-maskable interrupt */
void r_${ConfigurationName}_nmi_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_nmi_interrupt"/>
}
</#if>
<#if IWDT_RESET_INTERRUPT == "_00_IWDT_INTERRUPT_REQUEST">

#pragma interrupt r_${ConfigurationName}_iwuni_interrupt(vect=VECT(IWDT, IWUNI))
static void r_${ConfigurationName}_iwuni_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_iwuni_interrupt"/>
}
</#if>

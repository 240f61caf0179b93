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
<#if MTU_TGIA>

#pragma interrupt r_${ConfigurationName}_tgia1_interrupt(vect=VECT(PERIA, INTA${MTU1_TGIA1IntAllocate}))
static void r_${ConfigurationName}_tgia1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia1_interrupt"/>
}
</#if>
<#if MTU_TGIB>

#pragma interrupt r_${ConfigurationName}_tgib1_interrupt(vect=VECT(PERIA, INTA${MTU1_TGIB1IntAllocate}))
static void r_${ConfigurationName}_tgib1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib1_interrupt"/>
}
</#if>
<#if MTU_TCIV>

#pragma interrupt r_${ConfigurationName}_tciv1_interrupt(vect=VECT(PERIA, INTA${MTU1_TCIV1IntAllocate}))
static void r_${ConfigurationName}_tciv1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciv1_interrupt"/>
}
</#if>
<#if MTU_TCIU>

#pragma interrupt r_${ConfigurationName}_tciu1_interrupt(vect=VECT(PERIA, INTA${MTU1_TCIU1IntAllocate}))
static void r_${ConfigurationName}_tciu1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciu1_interrupt"/>
}
</#if>

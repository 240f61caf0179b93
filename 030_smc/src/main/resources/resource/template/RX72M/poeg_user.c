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
<#if POEGGAI>

/* POEGGAI: called from the group BL2 interrupt handler */
void r_${ConfigurationName}_poeggai_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_poeggai_interrupt"/>
}
</#if>
<#if POEGGBI>

/* POEGGBI: called from the group BL2 interrupt handler */
void r_${ConfigurationName}_poeggbi_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_poeggbi_interrupt"/>
}
</#if>
<#if POEGGCI>

/* POEGGCI: called from the group BL2 interrupt handler */
void r_${ConfigurationName}_poeggci_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_poeggci_interrupt"/>
}
</#if>
<#if POEGGDI>

/* POEGGDI: called from the group BL2 interrupt handler */
void r_${ConfigurationName}_poeggdi_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_poeggdi_interrupt"/>
}
</#if>

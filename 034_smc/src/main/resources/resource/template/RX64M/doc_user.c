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
<#if DOC_DOPCI == "_10_DOC_DOPCI_ENABLE">

/* DOPCI (group BL0 bit 31): called from the group BL0 interrupt handler */
void r_${ConfigurationName}_dopci_interrupt(void)
{
    /* Clear the DOPCF flag */
    DOC.DOCR.BIT.DOPCFCL = 1U;
    ${}<#usercode "r_" + ConfigurationName + "_dopci_interrupt"/>
}
</#if>

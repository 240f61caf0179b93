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

#pragma interrupt r_${ConfigurationName}_dopcf_interrupt(vect=VECT(DOC, DOPCF))
static void r_${ConfigurationName}_dopcf_interrupt(void)
{
    /* Clear the DOPCF flag */
    DOC.DOCR.BIT.DOPCFCL = 1U;
    ${}<#usercode "r_" + ConfigurationName + "_dopcf_interrupt"/>
}
</#if>

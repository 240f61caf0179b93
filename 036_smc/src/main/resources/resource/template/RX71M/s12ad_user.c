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
<#if ADI_LEVEL>

#pragma interrupt r_${ConfigurationName}_interrupt(vect=${VECT_ADINo})
static void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
<#if CMPIE>

/* S12CMPI${CHANNEL_NO}: compare condition met, called from the group BL1 interrupt handler */
void r_${ConfigurationName}_compare_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_compare_interrupt"/>
}
</#if>

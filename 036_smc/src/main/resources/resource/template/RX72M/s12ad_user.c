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
#pragma interrupt r_${ConfigurationName}_interrupt(vect=VECT(PERIB, INTB${VECT_ADI}))
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "scan end"/>
}
</#if>

<#if CMPAIE>
/* S12CMPAI${CHANNEL_NO}: window A compare condition met (group BL1) */
void r_${ConfigurationName}_compare_interruptA(void)
{
    ${}<#usercode "compare A"/>
}
</#if>
<#if CMPBIE>
/* S12CMPBI${CHANNEL_NO}: window B compare condition met (group BL1) */
void r_${ConfigurationName}_compare_interruptB(void)
{
    ${}<#usercode "compare B"/>
}
</#if>

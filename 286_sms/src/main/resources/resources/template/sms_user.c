/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if SMS_INTSMSE>
static void __near r_${ConfigurationName}_interrupt(void);
</#if>
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if SMS_INTSMSE>

/* INTSMSE: the sequence has ended and wakes the CPU up */
static void __near r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "interrupt"/>
}
</#if>

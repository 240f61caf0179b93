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
<#if "V" + ALM_PRIORITY != "V">

#pragma interrupt r_${ConfigurationName}_alm_interrupt(vect=VECT(RTC, ALM))
void r_${ConfigurationName}_alm_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_alm_interrupt"/>
}
</#if>
<#if "V" + PRD_PRIORITY != "V">

#pragma interrupt r_${ConfigurationName}_prd_interrupt(vect=VECT(RTC, PRD))
void r_${ConfigurationName}_prd_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_prd_interrupt"/>
}
</#if>
<#if "V" + CUP_PRIORITY != "V">

#pragma interrupt r_${ConfigurationName}_cup_interrupt(vect=VECT(PERIB, ${VECT2}))
void r_${ConfigurationName}_cup_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_cup_interrupt"/>
}
</#if>

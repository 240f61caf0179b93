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

#pragma interrupt r_${ConfigurationName}_tgia${n0}_interrupt(vect=VECT(PERIA, INTA${TGIA_VECTNO}))
static void r_${ConfigurationName}_tgia${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIB>

#pragma interrupt r_${ConfigurationName}_tgib${n0}_interrupt(vect=VECT(PERIA, INTA${TGIB_VECTNO}))
static void r_${ConfigurationName}_tgib${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TCIV>

#pragma interrupt r_${ConfigurationName}_tciv${n0}_interrupt(vect=VECT(PERIA, INTA${TCIV_VECTNO}))
static void r_${ConfigurationName}_tciv${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciv" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TCIU>

#pragma interrupt r_${ConfigurationName}_tciu${n0}_interrupt(vect=VECT(PERIA, INTA${TCIU_VECTNO}))
static void r_${ConfigurationName}_tciu${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciu" + n0 + "_interrupt"/>
}
</#if>

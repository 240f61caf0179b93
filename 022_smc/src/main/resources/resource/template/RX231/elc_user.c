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
<#if INT1_PRI>

#pragma interrupt r_${ConfigurationName}_elsr18i_interrupt(vect=VECT(ELC, ELSR18I))
static void r_${ConfigurationName}_elsr18i_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_elsr18i_interrupt"/>
}
</#if>
<#if INT2_PRI>

#pragma interrupt r_${ConfigurationName}_elsr19i_interrupt(vect=VECT(ELC, ELSR19I))
static void r_${ConfigurationName}_elsr19i_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_elsr19i_interrupt"/>
}
</#if>
<#if INTL_PRI>

#pragma interrupt r_${ConfigurationName}_elsr8i_interrupt(vect=VECT(ELC, ELSR8I))
static void r_${ConfigurationName}_elsr8i_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_elsr8i_interrupt"/>
}
</#if>

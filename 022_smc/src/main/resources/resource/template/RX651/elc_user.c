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

#pragma interrupt r_${ConfigurationName}_elsr18i_interrupt(vect=VECT(PERIB, INTB${INT1_VECT}))
static void r_${ConfigurationName}_elsr18i_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_elsr18i_interrupt"/>
}
</#if>
<#if INT2_PRI>

#pragma interrupt r_${ConfigurationName}_elsr19i_interrupt(vect=VECT(PERIB, INTB${INT2_VECT}))
static void r_${ConfigurationName}_elsr19i_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_elsr19i_interrupt"/>
}
</#if>

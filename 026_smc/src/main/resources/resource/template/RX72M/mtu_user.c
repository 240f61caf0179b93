/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_pair = "4"/><#if n0 == "6"><#local var_pair = "7"/></#if>

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if MTU_TGIA3>

#pragma interrupt r_${ConfigurationName}_tgia${n0}_interrupt(vect=VECT(PERIA, INTA${TgiaVecNo}))
static void r_${ConfigurationName}_tgia${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIB3>

#pragma interrupt r_${ConfigurationName}_tgib${n0}_interrupt(vect=VECT(PERIA, INTA${TgibVecNo}))
static void r_${ConfigurationName}_tgib${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib" + n0 + "_interrupt"/>
}
</#if>
<#if MTU_TGIA4>

#pragma interrupt r_${ConfigurationName}_tgia${var_pair}_interrupt(vect=VECT(PERIA, INTA${Tgia4VecNo}))
static void r_${ConfigurationName}_tgia${var_pair}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgia" + var_pair + "_interrupt"/>
}
</#if>
<#if MTU_TGIB4>

#pragma interrupt r_${ConfigurationName}_tgib${var_pair}_interrupt(vect=VECT(PERIA, INTA${Tgib4VecNo}))
static void r_${ConfigurationName}_tgib${var_pair}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgib" + var_pair + "_interrupt"/>
}
</#if>
<#if MTU_TCIV4>

#pragma interrupt r_${ConfigurationName}_tciv${var_pair}_interrupt(vect=VECT(PERIA, INTA${Tciv4VecNo}))
static void r_${ConfigurationName}_tciv${var_pair}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tciv" + var_pair + "_interrupt"/>
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if ADC_ERR_INT == "enable">

/* INTADCA${n0}ERR: A/D error (EIINT channel ${ADC_ERR_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_error_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_error_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_error_interrupt"/>
}
</#if>
<#foreach var_group in getSubTag()>
<#if SG_END_INT == "enable">

/* INTADCA${n0}I${n2}: scan group ${n1} end (EIINT channel ${SG_END_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_scan_group${n1}_end_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_scan_group${n1}_end_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_scan_group" + n1 + "_end_interrupt"/>
}
</#if>
</#foreach>

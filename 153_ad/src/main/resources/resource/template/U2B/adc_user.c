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

/* INTADCK${n0}ERR: A/D error (EIINT channel ${ADC_ERR_INT_NUM}) */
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

/* INTADCK${n0}I${n1}: scan group ${n1} end (EIINT channel ${SG_END_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_scan_group${n1}_end_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_scan_group${n1}_end_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_scan_group" + n1 + "_end_interrupt"/>
}
</#if>
</#foreach>
<#foreach var_diag in getSubTag()>
<#if SGD_END_INT == "enable">

/* INTADCK_SD${n0}: diag scan group end (EIINT channel ${SGD_END_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_diag_scan_group_end_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_diag_scan_group_end_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_diag_scan_group_end_interrupt"/>
}
</#if>
</#foreach>
<#foreach var_asf in getSubTag()>
<#if ASF_INT == "enable">

/* ASI${n3}: accumulation channel ${n3} end (EIINT channel ${ASF_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_accumulation${n3}_end_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_accumulation${n3}_end_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_accumulation" + n3 + "_end_interrupt"/>
}
</#if>
</#foreach>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if TBCM_INT == "enable">

/* INTGTMTIM${n0}_0 (EIINT channel ${TBCM_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
    uint32_t notify = GTM.TIM${n0}_CH0_IRQ_NOTIFY;
    GTM.TIM${n0}_CH0_IRQ_NOTIFY = notify;
    ${}<#usercode "interrupt"/>
}
</#if>
<#foreach var_filter in getSubTag()>
<#if TBCM_FLT>
<#if TBCM_FLT_GLITCHDET == "Enable">

/* INTGTMTIM${n0}_${n1} (EIINT channel ${TBCM_FLT_INT_NUM}): glitch detected on the input of channel ${n1} */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_glitch${n1}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_glitch${n1}_interrupt(void)
{
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_GLITCHDET;
}
</#if>
</#if>
</#foreach>
<#if TBCM_EINT == "enable">

/* Called from the shared GTM error interrupt (INTGTMA0ERR) */
void R_${ConfigurationName}_Callback_GTM_Error(void)
{
    ${}<#usercode "error"/>
}
</#if>

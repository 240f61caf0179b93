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
<#if RTC_INT_1S == "enable">

/* INTRTC${n0}1S: 1-second interrupt (EIINT channel ${RTC_INT_1S_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_second(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_second(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt_second"/>
}
</#if>
<#if RTC_INT_AL == "enable">

/* INTRTC${n0}AL: alarm interrupt (EIINT channel ${RTC_INT_AL_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_alarm(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_alarm(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt_alarm"/>
}
</#if>
<#if RTC_INT_R == "enable">

/* INTRTC${n0}R: periodic interrupt (EIINT channel ${RTC_INT_R_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_periodic(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_periodic(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt_periodic"/>
}
</#if>

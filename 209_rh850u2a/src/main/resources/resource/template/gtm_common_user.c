/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The GTM error interrupt that the TIM channels share: it calls the error callbacks of the channels.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_gtm_common.h"
#include "r_smc_entry.h"

/* r_gtm_error_interrupt INTGTMA0ERR */
#ifdef __CCRH__
#pragma interrupt r_gtm_error_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_gtm_error_interrupt(void)
{
<#foreach var_callback in getSubTag()>
<#if functionName>
<#if Type == "GTM_INTGTMA0ERR">
    ${functionName};
</#if>
</#if>
</#foreach>
}
${}<#usercode "function"/>

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The DTS interrupts that the chains share: each calls the callbacks of the chains that use it.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_dts_common.h"
#include "r_smc_entry.h"
<#foreach var_isr in getSubTag()>
<#if DTCISRFunctionName>
<#if !functionName>

/* ${DTCISRFunctionName} ${DTCISRTitleAbstract} (EIINT channel ${DTCISRInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt ${DTCISRFunctionName}(enable=false, fpu=true, callt=false)
#endif
void ${DTCISRFunctionName}(void)
{
<#foreach var_callback in getSubTag()>
<#if functionName>
<#if DTCISRFunctionName == var_isr.DTCISRFunctionName>
    ${functionName};
</#if>
</#if>
</#foreach>
}
</#if>
</#if>
</#foreach>
${}<#usercode "function"/>

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The interrupt functions (Interrupts page, Generate Function).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_smc_interrupt.h"

<#foreach var_function in getSubTag()>
<#if device && interruptName>
/* ${interruptName}: channel ${intNumber} */
<#if intCPUSupport>
/* a per-PE channel: each PE has its own */
</#if>
<#if intCPUCount>
/* bound to one of PE0 to PE${intCPUCount} */
</#if>
<#if intRegister>
/* interrupt control register EIC${intRegister} */
</#if>
void ${interruptHandlerName}(void)
{
    /* Start user code for ${interruptHandlerName}. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

</#if>
</#foreach>

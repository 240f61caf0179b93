/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The EIINT handler entities of the interrupt channels (Interrupts page, Generate Entity).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_smc_interrupt.h"

<#foreach var_entity in getSubTag()>
<#if triggerDescription && triggerDescription != "Reserved">
/* Channel ${intNumber}: ${triggerDescription} */
<#if toolchain == "ccrh">
#pragma interrupt ${interruptHandlerName}(enable=false, fpu=true, callt=false)
</#if>
<#if eiintFlag>
void ${interruptHandlerName}(void)
{
    /* Start user code for ${interruptHandlerName}. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
<#else/>
void ${interruptHandlerName}(void);
</#if>

</#if>
</#foreach>

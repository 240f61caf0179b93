/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The MSPI unit interrupts that the channels of a unit share: each calls the callbacks of its channels.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_mspi_common.h"
#include "r_smc_entry.h"
<#foreach var_isr in getSubTag()>
<#if MSPIISRFunctionName>
<#if !functionName>

/* ${MSPIISRFunctionName} ${MSPIISRTitleAbstract} (EIINT channel ${MSPIISRInterruptNumber}) */
#ifdef __CCRH__
#pragma interrupt ${MSPIISRFunctionName}(enable=false, fpu=true, callt=false)
#endif
void ${MSPIISRFunctionName}(void)
{
<#foreach var_callback in getSubTag()>
<#if functionName>
<#if MSPIISRFunctionName == var_isr.MSPIISRFunctionName>
    ${functionName};
</#if>
</#if>
</#foreach>
}
</#if>
</#if>
</#foreach>

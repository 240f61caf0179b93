/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Includes the headers of the generated drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SMC_ENTRY_H
#define SMC_ENTRY_H

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
<#foreach var_include in getSubTag()>
<#if Header>
#include "${Header}"
</#if>
<#if HeaderCommon2>
#include "${HeaderCommon2}"
</#if>
<#if Type == "Interrupt_Create" && isEmpty == "false">
#include "r_smc_interrupt.h"
</#if>
</#foreach>

#endif

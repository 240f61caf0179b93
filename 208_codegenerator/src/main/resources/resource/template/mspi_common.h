/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common part of the MSPI master drivers: the unit interrupts that the channels of a unit share.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef MSPI_COMMON_H
#define MSPI_COMMON_H

#include "r_cg_mspi.h"

<#foreach var_isr in getSubTag()>
<#if MSPIISRFunctionName>
<#if !functionName>
void ${MSPIISRFunctionName}(void);
</#if>
</#if>
</#foreach>

#endif

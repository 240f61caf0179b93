/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the SAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SAU_COMMON_H
#define SAU_COMMON_H

#include "r_cg_sau.h"

<#foreach var_common in getSubTag()>
<#if Function == "R_SAU0_Create">
void R_SAU0_Create(void);
</#if>
<#if Function == "R_SAU1_Create">
void R_SAU1_Create(void);
</#if>
</#foreach>

${}<#usercode "function"/>

#endif

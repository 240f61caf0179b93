/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the UARTA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef UARTA_COMMON_H
#define UARTA_COMMON_H

#include "r_cg_uarta.h"

<#foreach var_common in getSubTag()>
<#if Function == "R_UARTA_Create">
void R_UARTA_Create(void);
</#if>
</#foreach>

${}<#usercode "function"/>

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the UARTA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_uarta_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>
<#foreach var_common in getSubTag()>
<#if Function == "R_UARTA_Create">

void R_UARTA_Create(void)
{
    /* supply the clock to UARTA before its channels are created */
    UTAEN = 1U;
}
</#if>
</#foreach>

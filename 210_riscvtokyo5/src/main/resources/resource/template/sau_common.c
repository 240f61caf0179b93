/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the SAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>
<#foreach var_common in getSubTag()>
<#if Function == "R_SAU0_Create">

void R_SAU0_Create(void)
{
    /* release SAU0 from the module stop state and set its operation clocks before its channels are created */
}
</#if>
<#if Function == "R_SAU1_Create">

void R_SAU1_Create(void)
{
    /* release SAU1 from the module stop state and set its operation clocks before its channels are created */
}
</#if>
</#foreach>

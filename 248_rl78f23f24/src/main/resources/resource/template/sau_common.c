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
    /* supply the clock to SAU0 before its channels are created; each channel sets its own prescaler field of SPS0 */
    SAU0EN = 1U;
    ST0 = 0x000FU;
}
</#if>
<#if Function == "R_SAU1_Create">

void R_SAU1_Create(void)
{
    /* supply the clock to SAU1 before its channels are created; each channel sets its own prescaler field of SPS1 */
    SAU1EN = 1U;
    ST1 = 0x000FU;
}
</#if>
</#foreach>

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common driver code for the voltage detector (LVD).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_lvd_common.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>
<#foreach var_shared in getSubTag()>
<#if Type == "LVDSharedInterrupt">

/* INTLVI: the supply voltage crossed the interrupt generation level of LVD0 or LVD1 */
void r_lvd_interrupt(void)
{
    ${}<#usercode "r_lvd_interrupt"/>
}
</#if>
</#foreach>

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Initialization of the drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_smc_entry.h"
<#foreach var_clock in getSubTag()>
<#if Type == "Clock_Create">
#include "r_cg_cgc.h"
</#if>
</#foreach>

void R_Systeminit(void)
{
<#foreach var_pin in getSubTag()>
<#if Type == "ImportPinHeader">
    /* Set the functions of the pins (Pins page) */
    R_Pins_Create();
</#if>
</#foreach>
<#foreach var_clock in getSubTag()>
<#if Type == "Clock_Create">
    /* Set the clocks (Clocks page) */
    ${Function}();
</#if>
</#foreach>
    /* Set the units that the drivers share, then each driver */
<#foreach var_common in getSubTag()>
<#if Type == "Common_Create">
    ${Function}();
</#if>
</#foreach>
<#foreach var_init in getSubTag()>
<#if Function && Type != "Common_Create" && Type != "Clock_Create" && Type != "NoCreate">
    ${Function}();
</#if>
</#foreach>
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Tool-Chain       : ${versiontarget}
* Description      : This file implements the pin function settings (PFS registers) of the assigned pins.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Pin.h"

void R_Pins_Create(void)
{
<#if NO_PIN_ASSIGNED>
    /* No pin function is assigned */
</#if>
<#foreach var_pin in getSubTag()>
    /* Set ${name} pin */
<#if pmr_clear>
    R_PFS->${portname}PFS_b.PMR = 0U;
</#if>
<#if ncodr_exist>
    R_PFS->${portname}PFS_b.NCODR = ${ncodr_value}U;
</#if>
<#if psel_exist>
    R_PFS->${portname}PFS_b.PSEL = ${psel_value}U;
</#if>
<#if asel_exist>
    R_PFS->${portname}PFS_b.ASEL = ${asel_value}U;
</#if>
<#if isel_exist>
    R_PFS->${portname}PFS_b.ISEL = ${isel_value}U;
</#if>
<#if pcr_exist>
    R_PFS->${portname}PFS_b.PCR = ${pcr_value}U;
</#if>
<#if podr_exist>
    R_PFS->${portname}PFS_b.PODR = ${podr_value}U;
</#if>
<#if pdr_exist>
    R_PFS->${portname}PFS_b.PDR = ${pdr_value}U;
</#if>
<#if pmr_exist>
    R_PFS->${portname}PFS_b.PMR = ${pmr_value}U;
</#if>

</#foreach>
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Tool-Chain       : ${versiontarget}
* Description      : This file sets the MPC pin function and the port registers of the pins that the Pins page assigns.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Pin.h"

void R_Pins_Create(void)
{
<#if NO_PIN_ASSIGNED>
    /* No pin function is assigned */
</#if>
<#if !NO_PIN_ASSIGNED>
    /* Enable writing to the PFS registers */
    MPC.PWPR.BIT.B0WI = 0U;
    MPC.PWPR.BIT.PFSWE = 1U;
</#if>
<#foreach var_pin in getSubTag()>

    /* Set ${name} pin (${portpin}) */
<#if specialsci>
    ${portname}.PODR.BIT.B${specialsci} = 1U;
</#if>
<#if podropt == "AND">
    ${portname}.PODR.BYTE &= ${podrvalue}U;
</#if>
<#if podropt == "OR">
    ${portname}.PODR.BYTE |= ${podrvalue}U;
</#if>
<#if pdropt == "AND">
    ${portname}.PDR.BYTE &= ${pdrvalue}U;
</#if>
<#if pdropt == "OR">
    ${portname}.PDR.BYTE |= ${pdrvalue}U;
</#if>
<#if pidropt == "AND">
    ${portname}.PIDR.BYTE &= ${pidrvalue}U;
</#if>
<#if pidropt == "OR">
    ${portname}.PIDR.BYTE |= ${pidrvalue}U;
</#if>
<#if PCRopt == "AND">
    ${portname}.PCR.BYTE &= ${PCRvalue}U;
</#if>
<#if PCRopt == "OR">
    ${portname}.PCR.BYTE |= ${PCRvalue}U;
</#if>
<#if analogpin == "true">
<#if pmropt == "AND">
    ${portname}.PMR.BYTE &= ${pmrvalue}U;
</#if>
<#if mpcvalue>
    MPC.${portpin}PFS.BYTE = ${mpcvalue}U;
</#if>
<#else/>
<#if mpcvalue>
    MPC.${portpin}PFS.BYTE = ${mpcvalue}U;
</#if>
<#if pmropt == "AND">
    ${portname}.PMR.BYTE &= ${pmrvalue}U;
</#if>
<#if pmropt == "OR">
    ${portname}.PMR.BYTE |= ${pmrvalue}U;
</#if>
</#if>
</#foreach>
<#if !NO_PIN_ASSIGNED>

    /* Disable writing to the PFS registers */
    MPC.PWPR.BIT.PFSWE = 0U;
    MPC.PWPR.BIT.B0WI = 1U;
</#if>
}

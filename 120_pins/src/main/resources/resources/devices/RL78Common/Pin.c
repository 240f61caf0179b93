/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Tool-Chain       : ${versiontarget}
* Description      : This file sets the port registers of the pins that the Pins page assigns to a function.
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
<#if pmc_exist>
<#if pmc_opt == "AND">
    PMC${portindex} &= ${pmc_value}U;
<#else/>
    PMC${portindex} |= ${pmc_value}U;
</#if>
</#if>
<#if pmca_exist>
<#if pmca_opt == "AND">
    PMCA${portindex} &= ${pmca_value}U;
<#else/>
    PMCA${portindex} |= ${pmca_value}U;
</#if>
</#if>
<#if pmct_exist>
<#if pmct_opt == "AND">
    PMCT${portindex} &= ${pmct_value}U;
<#else/>
    PMCT${portindex} |= ${pmct_value}U;
</#if>
</#if>
<#if pmce_exist>
<#if pmce_opt == "AND">
    PMCE${portindex} &= ${pmce_value}U;
<#else/>
    PMCE${portindex} |= ${pmce_value}U;
</#if>
</#if>
<#if ptdc_exist>
<#if ptdc_opt == "AND">
    PTDC${portindex} &= ${ptdc_value}U;
<#else/>
    PTDC${portindex} |= ${ptdc_value}U;
</#if>
</#if>
<#if p_exist>
<#if p_opt == "AND">
    P${portindex} &= ${p_value}U;
<#else/>
    P${portindex} |= ${p_value}U;
</#if>
</#if>
<#if pom_exist>
<#if pom_opt == "AND">
    POM${portindex} &= ${pom_value}U;
<#else/>
    POM${portindex} |= ${pom_value}U;
</#if>
</#if>
<#if pim_exist>
<#if pim_opt == "AND">
    PIM${portindex} &= ${pim_value}U;
<#else/>
    PIM${portindex} |= ${pim_value}U;
</#if>
</#if>
<#if pm_exist>
<#if pm_opt == "AND">
    PM${portindex} &= ${pm_value}U;
<#else/>
    PM${portindex} |= ${pm_value}U;
</#if>
</#if>
<#if ccde_exist>
<#if ccde_opt == "AND">
    CCDE &= ${ccde_value}U;
<#else/>
    CCDE |= ${ccde_value}U;
</#if>
</#if>
<#if pfoe0_exist>
<#if pfoe0_opt == "AND">
    PFOE0 &= ${pfoe0_value}U;
<#else/>
    PFOE0 |= ${pfoe0_value}U;
</#if>
</#if>
<#if pfoe1_exist>
<#if pfoe1_opt == "AND">
    PFOE1 &= ${pfoe1_value}U;
<#else/>
    PFOE1 |= ${pfoe1_value}U;
</#if>
</#if>
<#if tssel0_exist>
<#if tssel0_opt == "AND">
    TSSEL0 &= ${tssel0_value}U;
<#else/>
    TSSEL0 |= ${tssel0_value}U;
</#if>
</#if>
<#if tssel1_exist>
<#if tssel1_opt == "AND">
    TSSEL1 &= ${tssel1_value}U;
<#else/>
    TSSEL1 |= ${tssel1_value}U;
</#if>
</#if>
<#if tspmc_exist>
<#if tspmc_opt == "AND">
    TSPMC &= ${tspmc_value}U;
<#else/>
    TSPMC |= ${tspmc_value}U;
</#if>
</#if>

</#foreach>
}

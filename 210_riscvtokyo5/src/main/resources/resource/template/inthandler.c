/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Default interrupt handler.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_interrupt_handlers.h"

void r_undefined_interrupt(void)
{
    ${}<#usercode "r_undefined_interrupt"/>
}
<#foreach var_nmi in getSubTag()>
<#if Type == "ISR">

/* Non-maskable interrupt: the handler of each source set to NMI */
void r_nmi_interrupt(void)
{
<#if NMI_ISR>
    ${NMI_ISR}();
</#if>
<#if LVD_LVD0_ISR>
    ${LVD_LVD0_ISR}();
</#if>
<#if LVD_LVD1_ISR>
    ${LVD_LVD1_ISR}();
</#if>
<#if LVD_LVD2_ISR>
    ${LVD_LVD2_ISR}();
</#if>
<#if WDT_NMIUNDF_ISR>
    ${WDT_NMIUNDF_ISR}();
</#if>
<#if IWDT_NMIUNDF_ISR>
    ${IWDT_NMIUNDF_ISR}();
</#if>
}
</#if>
</#foreach>

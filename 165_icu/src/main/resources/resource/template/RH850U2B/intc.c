/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if NMI_USE == "true">
    /* NMI pin: detection (filter control FCLA0CTL0) */
    FCLA0.CTL0 = ${NMI_TYPE};
</#if>
<#if IRQ_SELECT == "Used">
    /* External interrupts (INTPn): FCLA filters of modules 10 and up */
<#foreach var_intp in getSubTag()>
<#if INTP_USE == "true">
    /* INTP${n1}: mask the interrupt, set the detection and the priority (table reference) */
    _${ConfigurationName}_INTP${n1}_EIC = (_${ConfigurationName}_INTP${n1}_EIC | _INTC_INT_MASK) & (uint16_t)~_INTC_INT_REQUEST;
    _${ConfigurationName}_INTP${n1}_FCLA = ${INTP_TYPE};
    _${ConfigurationName}_INTP${n1}_EIC = (_${ConfigurationName}_INTP${n1}_EIC & (uint16_t)~_INTC_INT_PRIORITY_MASK) | _INTC_INT_TABLE_REFERENCE | INTC_INTP${n1}_PRIORITY;
</#if>
</#foreach>
</#if>
<#if SINT_SELECT == "Used">
    /* Software interrupts (SINTn) */
<#foreach var_sint in getSubTag()>
<#if SINT_USE == "true">
    /* SINT${n1}: mask the interrupt, set the priority (table reference) */
    _${ConfigurationName}_SINT${n1}_EIC = (_${ConfigurationName}_SINT${n1}_EIC | _INTC_INT_MASK) & (uint16_t)~_INTC_INT_REQUEST;
    _${ConfigurationName}_SINT${n1}_EIC = (_${ConfigurationName}_SINT${n1}_EIC & (uint16_t)~_INTC_INT_PRIORITY_MASK) | _INTC_INT_TABLE_REFERENCE | _${ConfigurationName}_SINT${n1}_PRIORITY;
</#if>
</#foreach>
</#if>
    R_${ConfigurationName}_Create_UserInit();
}
<#foreach var_intp in getSubTag()>
<#if INTP_USE == "true">

void R_${ConfigurationName}_INTP${n1}_Start(void)
{
    /* Clear and unmask INTP${n1} */
    _${ConfigurationName}_INTP${n1}_EIC &= (uint16_t)~(_INTC_INT_REQUEST | _INTC_INT_MASK);
}

void R_${ConfigurationName}_INTP${n1}_Stop(void)
{
    _${ConfigurationName}_INTP${n1}_EIC = (_${ConfigurationName}_INTP${n1}_EIC | _INTC_INT_MASK) & (uint16_t)~_INTC_INT_REQUEST;
}
</#if>
</#foreach>
<#foreach var_sint in getSubTag()>
<#if SINT_USE == "true">

void R_${ConfigurationName}_SINT${n1}_Start(void)
{
    _${ConfigurationName}_SINT${n1}_EIC &= (uint16_t)~(_INTC_INT_REQUEST | _INTC_INT_MASK);
}

void R_${ConfigurationName}_SINT${n1}_Stop(void)
{
    _${ConfigurationName}_SINT${n1}_EIC = (_${ConfigurationName}_SINT${n1}_EIC | _INTC_INT_MASK) & (uint16_t)~_INTC_INT_REQUEST;
}

void R_${ConfigurationName}_SINT${n1}_Trigger(void)
{
    /* Request SINT${n1} (EIRF) */
    _${ConfigurationName}_SINT${n1}_EIC |= _INTC_INT_REQUEST;
}
</#if>
</#foreach>

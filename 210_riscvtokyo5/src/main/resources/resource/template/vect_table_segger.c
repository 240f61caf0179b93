/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt vector table.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_interrupt_handlers.h"

typedef void (*r_vector_t)(void);

const r_vector_t r_vector_table[] __attribute__((used)) =
{
<#foreach var_vector in getSubTag()>
<#if function>
    ${function}, /* ${type} */
</#if>
</#foreach>
};
<#foreach var_nmi in getSubTag()>
<#if Type == "ISR">

/* Non-maskable interrupt */
const r_vector_t r_nmi_vector __attribute__((used)) = r_nmi_interrupt;
</#if>
</#foreach>
<#foreach var_setting in getSubTag()>
<#if Type == "optionByte">
<#if DebugMonitor == "True">

/* On-chip debug (System page): used */
const uint8_t r_ocd_debug_enable __attribute__((used)) = 0x01U;
<#else/>

/* On-chip debug (System page): unused */
const uint8_t r_ocd_debug_enable __attribute__((used)) = 0x00U;
</#if>
</#if>
</#foreach>

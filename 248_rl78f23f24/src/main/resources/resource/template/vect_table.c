/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt vector table and option bytes.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_interrupt_handlers.h"

typedef void (*r_vector_t)(void);

/* Interrupt vectors: the handler that a driver binds, else the default handler */
const r_vector_t r_vector_table[] =
{
<#foreach var_vector in getSubTag()>
<#if function>
<#if function == type>
    r_undefined_interrupt, /* ${type} */
<#else/>
    ${function}, /* ${type} */
</#if>
</#if>
</#foreach>
};
<#foreach var_option in getSubTag()>
<#if WDT>

/* User option byte 0xC0 (watchdog timer) */
const uint8_t r_option_byte_c0 = 0x${WDT}U;
</#if>
<#if OCDOptionByte>

/* Option bytes 0xC1 (voltage detection, clock monitor), 0xC2 (Clocks page, RESOUTB), 0xC3 (on-chip debug) and security ID (System page) */
<#if llvmLVD>
const uint8_t r_option_byte_c1 = 0x${llvmLVD}U;
</#if>
<#if OptionC2>
const uint8_t r_option_byte_c2 = 0x${OptionC2}U;
</#if>
const uint8_t r_option_byte_c3 = 0x${OCDOptionByte}U;
const uint8_t r_security_id[] = { ${llvmSecrityID} };
<#if traceRange>
/* Trace memory: ${traceRange} bytes */
</#if>
<#if pluginRange>
/* Hot plug-in area: ${pluginRange} bytes */
</#if>
</#if>
</#foreach>

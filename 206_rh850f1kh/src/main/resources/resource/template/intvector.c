/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : EIINT vector table (table reference method).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"

typedef void (*r_vector_t)(void);

void r_default_interrupt_handler(void);
<#foreach var_handler in getSubTag()>
<#if type == "interruptCode">
<#if description != "Reserved">
void ${function}(void);
</#if>
</#if>
</#foreach>

/* One entry per EIINT channel: the handler that a driver binds (or the default eiint name of the channel), the
   default handler for reserved channels */
#pragma section const "EIINTTBL"
const r_vector_t r_eiint_vector_table[] =
{
<#foreach var_vector in getSubTag()>
<#if type == "interruptCode">
<#if description == "Reserved">
    r_default_interrupt_handler, /* ${function}: reserved */
<#else/>
    ${function}, /* ${description} */
</#if>
</#if>
</#foreach>
};
#pragma section default

void r_default_interrupt_handler(void)
{
    /* Start user code for r_default_interrupt_handler. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Relocatable vector table (GCC for RX).
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_cg_interrupt_handlers.h"

void undefined_interrupt_source_isr(void) __attribute__ ((interrupt));
void bus_error_isr(void) __attribute__ ((interrupt));

/* One entry a vector number: the handler that a driver binds, else the default handler; reserved vectors hold 0xFFFFFFFF */
void * const r_cg_relocatable_vectors[256] __attribute__ ((section (".rvectors"))) =
{
<#foreach var_vector in getSubTag()>
<#if Type == "interruptCode">
    /* ${description} */
    ${function}
</#if>
</#foreach>
};

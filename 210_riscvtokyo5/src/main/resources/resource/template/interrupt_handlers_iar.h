/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Declarations of the interrupt handlers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef INTERRUPT_HANDLERS_H
#define INTERRUPT_HANDLERS_H

<#foreach var_nmi in getSubTag()>
<#if HeaderNMI>
#include "${HeaderNMI}"
</#if>
</#foreach>
<#foreach var_vector in getSubTag()>
<#if function>
void ${function}(void);
</#if>
</#foreach>
__interrupt void r_undefined_interrupt(void);
<#foreach var_nmi in getSubTag()>
<#if Type == "ISR">
__interrupt void r_nmi_interrupt(void);
</#if>
</#foreach>

#endif

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Declarations of the interrupt handlers (GCC for RX).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef INTERRUPT_HANDLERS_H
#define INTERRUPT_HANDLERS_H

<#foreach var_vector in getSubTag()>
<#if Type == "interruptCode" && function>
/* ${description}, vector ${IntVector} */
void ${function}(void) __attribute__ ((interrupt));
</#if>
</#foreach>

#endif

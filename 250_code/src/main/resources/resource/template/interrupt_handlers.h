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

<#foreach var_vector in getSubTag()>
<#if function && function != type>
void ${function}(void); /* ${type}, vector ${intAdress} */
</#if>
</#foreach>
void r_undefined_interrupt(void);

#endif

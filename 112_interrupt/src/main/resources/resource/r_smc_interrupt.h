/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt priority levels (0 is the highest, 15 the lowest) and the interrupt functions.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SMC_INTERRUPT_H
#define SMC_INTERRUPT_H

<#foreach var_priority in getSubTag()>
<#if funcName>
#define ${periphalName}_${funcName}_PRIORITY${space}(${priority}U)
</#if>
</#foreach>

<#foreach var_function in getSubTag()>
<#if device && interruptHandlerName>
void ${interruptHandlerName}(void);
</#if>
</#foreach>

#endif /* SMC_INTERRUPT_H */

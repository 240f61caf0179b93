/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt priority levels (0 is the highest, 3 the lowest).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SMC_INTERRUPT_H
#define SMC_INTERRUPT_H

<#foreach var_interrupt in getSubTag()>
<#if funcName>
#define ${periphalName}_${funcName}_PRIORITY${space}(${priority}U)
</#if>
</#foreach>

#endif /* SMC_INTERRUPT_H */

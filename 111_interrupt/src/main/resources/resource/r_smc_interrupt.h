/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt priority levels (15 is the highest, 1 the lowest, 0 disables the interrupt).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SMC_INTERRUPT_H
#define SMC_INTERRUPT_H

<#foreach var_interrupt in getSubTag()>
<#if funcName>
#define ${periphalName}_${funcName}_PRIORITY${space}(${priority}U) /* 0x${priorityhex} */
</#if>
</#foreach>

<#if HAS_FAST_INTERRUPT>
/* The fast interrupt vector */
#define FAST_INTERRUPT_VECTOR    (${BSP_FAST_INTERRUPT_NUM}U) /* 0x${BSP_FAST_INTERRUPT_NUM_HEX} */
</#if>

void R_Interrupt_Create(void);

#endif /* SMC_INTERRUPT_H */

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_icu.h"

<#if NMI_USED>
/* NMI pin interrupt control register (NMICR) */
#define _${ConfigurationName}_NMICR_VALUE    (${NMI_TYPE}<#if NMI_FILTER> | ${NMI_FILTER} | ${NMI_FCLK}</#if>)
</#if>
<#if IRQUsed>
/* IRQ pin interrupt control registers (IRQCRi), priorities and interrupt numbers */
</#if>
<#if IRQ0Used>
#define _${ConfigurationName}_IRQ0_IRQCR_VALUE    (${IRQ0_TYPE}<#if IRQ0Filter> | ${IRQ0Filter} | ${IRQ0_FCLK}</#if>)
#define _${ConfigurationName}_IRQ0_PRIORITY       (${IRQ0_PRIORITY}U) /* 0x${IRQ0_PRIORITY_HEX} */
/* IRQ0 interrupt: vector ${IRQ0_VECT}, interrupt number ${IRQ0_VECT_19} */
</#if>
<#if IRQ1Used>
#define _${ConfigurationName}_IRQ1_IRQCR_VALUE    (${IRQ1_TYPE}<#if IRQ1Filter> | ${IRQ1Filter} | ${IRQ1_FCLK}</#if>)
#define _${ConfigurationName}_IRQ1_PRIORITY       (${IRQ1_PRIORITY}U) /* 0x${IRQ1_PRIORITY_HEX} */
/* IRQ1 interrupt: vector ${IRQ1_VECT}, interrupt number ${IRQ1_VECT_19} */
</#if>
<#if IRQ2Used>
#define _${ConfigurationName}_IRQ2_IRQCR_VALUE    (${IRQ2_TYPE}<#if IRQ2Filter> | ${IRQ2Filter} | ${IRQ2_FCLK}</#if>)
#define _${ConfigurationName}_IRQ2_PRIORITY       (${IRQ2_PRIORITY}U) /* 0x${IRQ2_PRIORITY_HEX} */
/* IRQ2 interrupt: vector ${IRQ2_VECT}, interrupt number ${IRQ2_VECT_19} */
</#if>
<#if IRQ3Used>
#define _${ConfigurationName}_IRQ3_IRQCR_VALUE    (${IRQ3_TYPE}<#if IRQ3Filter> | ${IRQ3Filter} | ${IRQ3_FCLK}</#if>)
#define _${ConfigurationName}_IRQ3_PRIORITY       (${IRQ3_PRIORITY}U) /* 0x${IRQ3_PRIORITY_HEX} */
/* IRQ3 interrupt: vector ${IRQ3_VECT}, interrupt number ${IRQ3_VECT_19} */
</#if>
<#if IRQ4Used>
#define _${ConfigurationName}_IRQ4_IRQCR_VALUE    (${IRQ4_TYPE}<#if IRQ4Filter> | ${IRQ4Filter} | ${IRQ4_FCLK}</#if>)
#define _${ConfigurationName}_IRQ4_PRIORITY       (${IRQ4_PRIORITY}U) /* 0x${IRQ4_PRIORITY_HEX} */
/* IRQ4 interrupt: vector ${IRQ4_VECT}, interrupt number ${IRQ4_VECT_19} */
</#if>
<#if IRQ5Used>
#define _${ConfigurationName}_IRQ5_IRQCR_VALUE    (${IRQ5_TYPE}<#if IRQ5Filter> | ${IRQ5Filter} | ${IRQ5_FCLK}</#if>)
#define _${ConfigurationName}_IRQ5_PRIORITY       (${IRQ5_PRIORITY}U) /* 0x${IRQ5_PRIORITY_HEX} */
/* IRQ5 interrupt: vector ${IRQ5_VECT}, interrupt number ${IRQ5_VECT_19} */
</#if>
<#if IRQ6Used>
#define _${ConfigurationName}_IRQ6_IRQCR_VALUE    (${IRQ6_TYPE}<#if IRQ6Filter> | ${IRQ6Filter} | ${IRQ6_FCLK}</#if>)
#define _${ConfigurationName}_IRQ6_PRIORITY       (${IRQ6_PRIORITY}U) /* 0x${IRQ6_PRIORITY_HEX} */
/* IRQ6 interrupt: vector ${IRQ6_VECT}, interrupt number ${IRQ6_VECT_19} */
</#if>
<#if IRQ7Used>
#define _${ConfigurationName}_IRQ7_IRQCR_VALUE    (${IRQ7_TYPE}<#if IRQ7Filter> | ${IRQ7Filter} | ${IRQ7_FCLK}</#if>)
#define _${ConfigurationName}_IRQ7_PRIORITY       (${IRQ7_PRIORITY}U) /* 0x${IRQ7_PRIORITY_HEX} */
/* IRQ7 interrupt: vector ${IRQ7_VECT}, interrupt number ${IRQ7_VECT_19} */
</#if>

void R_${ConfigurationName}_Create(void);
<#if IRQ0Used>
void R_${ConfigurationName}_IRQ0_Start(void);
void R_${ConfigurationName}_IRQ0_Stop(void);
void r_${ConfigurationName}_irq0_interrupt(void);
</#if>
<#if IRQ1Used>
void R_${ConfigurationName}_IRQ1_Start(void);
void R_${ConfigurationName}_IRQ1_Stop(void);
void r_${ConfigurationName}_irq1_interrupt(void);
</#if>
<#if IRQ2Used>
void R_${ConfigurationName}_IRQ2_Start(void);
void R_${ConfigurationName}_IRQ2_Stop(void);
void r_${ConfigurationName}_irq2_interrupt(void);
</#if>
<#if IRQ3Used>
void R_${ConfigurationName}_IRQ3_Start(void);
void R_${ConfigurationName}_IRQ3_Stop(void);
void r_${ConfigurationName}_irq3_interrupt(void);
</#if>
<#if IRQ4Used>
void R_${ConfigurationName}_IRQ4_Start(void);
void R_${ConfigurationName}_IRQ4_Stop(void);
void r_${ConfigurationName}_irq4_interrupt(void);
</#if>
<#if IRQ5Used>
void R_${ConfigurationName}_IRQ5_Start(void);
void R_${ConfigurationName}_IRQ5_Stop(void);
void r_${ConfigurationName}_irq5_interrupt(void);
</#if>
<#if IRQ6Used>
void R_${ConfigurationName}_IRQ6_Start(void);
void R_${ConfigurationName}_IRQ6_Stop(void);
void r_${ConfigurationName}_irq6_interrupt(void);
</#if>
<#if IRQ7Used>
void R_${ConfigurationName}_IRQ7_Start(void);
void R_${ConfigurationName}_IRQ7_Stop(void);
void r_${ConfigurationName}_irq7_interrupt(void);
</#if>
<#if NMI_USED>
void r_${ConfigurationName}_nmi_interrupt(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

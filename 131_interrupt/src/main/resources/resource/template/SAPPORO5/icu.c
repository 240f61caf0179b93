/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if NMI_USED>
    /* NMI pin: NMICR = _${ConfigurationName}_NMICR_VALUE, then the NMI pin interrupt is enabled (NMIER.NMIEN = 1) */
</#if>
<#if IRQ0Used>
    /* IRQ0: IRQCR0 = _${ConfigurationName}_IRQ0_IRQCR_VALUE, priority _${ConfigurationName}_IRQ0_PRIORITY */
</#if>
<#if IRQ1Used>
    /* IRQ1: IRQCR1 = _${ConfigurationName}_IRQ1_IRQCR_VALUE, priority _${ConfigurationName}_IRQ1_PRIORITY */
</#if>
<#if IRQ2Used>
    /* IRQ2: IRQCR2 = _${ConfigurationName}_IRQ2_IRQCR_VALUE, priority _${ConfigurationName}_IRQ2_PRIORITY */
</#if>
<#if IRQ3Used>
    /* IRQ3: IRQCR3 = _${ConfigurationName}_IRQ3_IRQCR_VALUE, priority _${ConfigurationName}_IRQ3_PRIORITY */
</#if>
<#if IRQ4Used>
    /* IRQ4: IRQCR4 = _${ConfigurationName}_IRQ4_IRQCR_VALUE, priority _${ConfigurationName}_IRQ4_PRIORITY */
</#if>
<#if IRQ5Used>
    /* IRQ5: IRQCR5 = _${ConfigurationName}_IRQ5_IRQCR_VALUE, priority _${ConfigurationName}_IRQ5_PRIORITY */
</#if>
<#if IRQ6Used>
    /* IRQ6: IRQCR6 = _${ConfigurationName}_IRQ6_IRQCR_VALUE, priority _${ConfigurationName}_IRQ6_PRIORITY */
</#if>
<#if IRQ7Used>
    /* IRQ7: IRQCR7 = _${ConfigurationName}_IRQ7_IRQCR_VALUE, priority _${ConfigurationName}_IRQ7_PRIORITY */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}
<#if IRQ0Used>

void R_${ConfigurationName}_IRQ0_Start(void)
{
    /* IRQ0: clear the pending request and enable interrupt number ${IRQ0_VECT_19} */
}

void R_${ConfigurationName}_IRQ0_Stop(void)
{
    /* IRQ0: disable interrupt number ${IRQ0_VECT_19} */
}
</#if>
<#if IRQ1Used>

void R_${ConfigurationName}_IRQ1_Start(void)
{
    /* IRQ1: clear the pending request and enable interrupt number ${IRQ1_VECT_19} */
}

void R_${ConfigurationName}_IRQ1_Stop(void)
{
    /* IRQ1: disable interrupt number ${IRQ1_VECT_19} */
}
</#if>
<#if IRQ2Used>

void R_${ConfigurationName}_IRQ2_Start(void)
{
    /* IRQ2: clear the pending request and enable interrupt number ${IRQ2_VECT_19} */
}

void R_${ConfigurationName}_IRQ2_Stop(void)
{
    /* IRQ2: disable interrupt number ${IRQ2_VECT_19} */
}
</#if>
<#if IRQ3Used>

void R_${ConfigurationName}_IRQ3_Start(void)
{
    /* IRQ3: clear the pending request and enable interrupt number ${IRQ3_VECT_19} */
}

void R_${ConfigurationName}_IRQ3_Stop(void)
{
    /* IRQ3: disable interrupt number ${IRQ3_VECT_19} */
}
</#if>
<#if IRQ4Used>

void R_${ConfigurationName}_IRQ4_Start(void)
{
    /* IRQ4: clear the pending request and enable interrupt number ${IRQ4_VECT_19} */
}

void R_${ConfigurationName}_IRQ4_Stop(void)
{
    /* IRQ4: disable interrupt number ${IRQ4_VECT_19} */
}
</#if>
<#if IRQ5Used>

void R_${ConfigurationName}_IRQ5_Start(void)
{
    /* IRQ5: clear the pending request and enable interrupt number ${IRQ5_VECT_19} */
}

void R_${ConfigurationName}_IRQ5_Stop(void)
{
    /* IRQ5: disable interrupt number ${IRQ5_VECT_19} */
}
</#if>
<#if IRQ6Used>

void R_${ConfigurationName}_IRQ6_Start(void)
{
    /* IRQ6: clear the pending request and enable interrupt number ${IRQ6_VECT_19} */
}

void R_${ConfigurationName}_IRQ6_Stop(void)
{
    /* IRQ6: disable interrupt number ${IRQ6_VECT_19} */
}
</#if>
<#if IRQ7Used>

void R_${ConfigurationName}_IRQ7_Start(void)
{
    /* IRQ7: clear the pending request and enable interrupt number ${IRQ7_VECT_19} */
}

void R_${ConfigurationName}_IRQ7_Stop(void)
{
    /* IRQ7: disable interrupt number ${IRQ7_VECT_19} */
}
</#if>

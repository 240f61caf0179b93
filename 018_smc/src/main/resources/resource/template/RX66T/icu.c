/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable the interrupts and the digital filters of the used IRQ pins while they are set (IRQFLTE0: IRQ0-7, IRQFLTE1: IRQ8-15) */
<#foreach var_irq in getSubTag()>
<#if IRQ_USE == "true">
    IEN(ICU, IRQ${n1}) = 0U;
</#if>
</#foreach>
    ICU.IRQFLTE0.BYTE &= (uint8_t)~(0x00U<#if IRQ0_USED> | ${IRQ0_USED}</#if><#if IRQ1_USED> | ${IRQ1_USED}</#if><#if IRQ2_USED> | ${IRQ2_USED}</#if><#if IRQ3_USED> | ${IRQ3_USED}</#if><#if IRQ4_USED> | ${IRQ4_USED}</#if><#if IRQ5_USED> | ${IRQ5_USED}</#if><#if IRQ6_USED> | ${IRQ6_USED}</#if><#if IRQ7_USED> | ${IRQ7_USED}</#if>);
    ICU.IRQFLTE1.BYTE &= (uint8_t)~(0x00U<#if IRQ8_USED> | ${IRQ8_USED}</#if><#if IRQ9_USED> | ${IRQ9_USED}</#if><#if IRQ10_USED> | ${IRQ10_USED}</#if><#if IRQ11_USED> | ${IRQ11_USED}</#if><#if IRQ12_USED> | ${IRQ12_USED}</#if><#if IRQ13_USED> | ${IRQ13_USED}</#if><#if IRQ14_USED> | ${IRQ14_USED}</#if><#if IRQ15_USED> | ${IRQ15_USED}</#if>);
<#foreach var_irq in getSubTag()>
<#if IRQ_USE == "true">

    /* IRQ${n1}: detection (IRQCR${n1}), digital filter clock (IRQFLTC0/IRQFLTC1) and priority */
    ICU.IRQCR[${n1}].BYTE = ${IRQ_TYPE};
<#if IRQ_FILTER_USE == "true">
<#if n1 == "8" || n1 == "9" || n1 == "10" || n1 == "11" || n1 == "12" || n1 == "13" || n1 == "14" || n1 == "15">
    ICU.IRQFLTC1.BIT.FCLKSEL${n1} = ${IRQ_FILTER_CLOCK};
<#else/>
    ICU.IRQFLTC0.BIT.FCLKSEL${n1} = ${IRQ_FILTER_CLOCK};
</#if>
</#if>
    IPR(ICU, IRQ${n1}) = ${IRQ_PRIORITY};
</#if>
</#foreach>

    /* Enable the digital filters of the IRQ pins (IRQFLTE0, IRQFLTE1) */
    ICU.IRQFLTE0.BYTE |= (uint8_t)(0x00U<#if IRQ0_FILTER> | ${IRQ0_FILTER}</#if><#if IRQ1_FILTER> | ${IRQ1_FILTER}</#if><#if IRQ2_FILTER> | ${IRQ2_FILTER}</#if><#if IRQ3_FILTER> | ${IRQ3_FILTER}</#if><#if IRQ4_FILTER> | ${IRQ4_FILTER}</#if><#if IRQ5_FILTER> | ${IRQ5_FILTER}</#if><#if IRQ6_FILTER> | ${IRQ6_FILTER}</#if><#if IRQ7_FILTER> | ${IRQ7_FILTER}</#if>);
    ICU.IRQFLTE1.BYTE |= (uint8_t)(0x00U<#if IRQ8_FILTER> | ${IRQ8_FILTER}</#if><#if IRQ9_FILTER> | ${IRQ9_FILTER}</#if><#if IRQ10_FILTER> | ${IRQ10_FILTER}</#if><#if IRQ11_FILTER> | ${IRQ11_FILTER}</#if><#if IRQ12_FILTER> | ${IRQ12_FILTER}</#if><#if IRQ13_FILTER> | ${IRQ13_FILTER}</#if><#if IRQ14_FILTER> | ${IRQ14_FILTER}</#if><#if IRQ15_FILTER> | ${IRQ15_FILTER}</#if>);
<#if ICU_NMI_EDGE>

    /* NMI pin: detection edge (NMICR) and digital filter (NMIFLTC, NMIFLTE) */
    ICU.NMIFLTE.BIT.NFLTEN = 0U;
    ICU.NMICR.BYTE = ${ICU_NMI_EDGE};
<#if ICU_NMI_FILTER_CLOCK>
    ICU.NMIFLTC.BYTE = ${ICU_NMI_FILTER_CLOCK};
    ICU.NMIFLTE.BIT.NFLTEN = 1U;
</#if>
    ICU.NMICLR.BIT.NMICLR = 1U;
    R_BSP_InterruptWrite(BSP_INT_SRC_EXC_NMI_PIN, (bsp_int_cb_t)r_${ConfigurationName}_nmi_interrupt);
</#if>
<#if SWINT_USE || SWINT2_USE>

    /* Software interrupts: SWINT and SWINT2 share one priority register */
    IEN(ICU, SWINT) = 0U;
    IEN(ICU, SWINT2) = 0U;
    IPR(ICU, SWINT) = ${SWINT_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}
<#foreach var_irq in getSubTag()>
<#if IRQ_USE == "true">

void R_${ConfigurationName}_IRQ${n1}_Start(void)
{
    IR(ICU, IRQ${n1}) = 0U;
    IEN(ICU, IRQ${n1}) = 1U;
}

void R_${ConfigurationName}_IRQ${n1}_Stop(void)
{
    IEN(ICU, IRQ${n1}) = 0U;
}
</#if>
</#foreach>
<#if SWINT_USE>

void R_${ConfigurationName}_Software_Start(void)
{
    IR(ICU, SWINT) = 0U;
    IEN(ICU, SWINT) = 1U;
}

void R_${ConfigurationName}_Software_Stop(void)
{
    IEN(ICU, SWINT) = 0U;
}

void R_${ConfigurationName}_Software_Trigger(void)
{
    /* Request the software interrupt (SWINTR) */
    ICU.SWINTR.BIT.SWINT = 1U;
}
</#if>
<#if SWINT2_USE>

void R_${ConfigurationName}_Software2_Start(void)
{
    IR(ICU, SWINT2) = 0U;
    IEN(ICU, SWINT2) = 1U;
}

void R_${ConfigurationName}_Software2_Stop(void)
{
    IEN(ICU, SWINT2) = 0U;
}

void R_${ConfigurationName}_Software2_Trigger(void)
{
    /* Request the software interrupt 2 (SWINT2R) */
    ICU.SWINT2R.BIT.SWINT2 = 1U;
}
</#if>
<#if ICU_NMI_EDGE>

void R_${ConfigurationName}_NMI_Start(void)
{
    /* Enable the NMI pin interrupt (NMIER can be set only once after a reset) */
    ICU.NMIER.BIT.NMIEN = 1U;
}
</#if>

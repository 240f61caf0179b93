/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if n0 == "A">
    INTC2.EIC${InterruptNum}.UINT16 = (INTC2.EIC${InterruptNum}.UINT16 | _WDT_INT_MASK) & (uint16_t)~_WDT_INT_REQUEST;
<#else/>
    /* Mask INTWDT${n0} (EIINT channel ${InterruptNum} of PE${n0}) */
    INTC1.EIC${InterruptNum}.UINT16 = (INTC1.EIC${InterruptNum}.UINT16 | _WDT_INT_MASK) & (uint16_t)~_WDT_INT_REQUEST;
</#if>
<#if WDT_START == "software">
    /* Software trigger start mode: the mode is set here, the first restart starts the count */
    WDTB${n0}.MD = _${ConfigurationName}_MODE;
<#else/>
    /* Default start mode: WDTB${n0} counts from reset with the mode that the option bytes hold (_${ConfigurationName}_MODE) */
</#if>
<#if WDT_WINDOW == "input">
    WDTB${n0}.WOST = _${ConfigurationName}_WINDOW_OPEN_START;
<#if WDT_INT == "enable">
    WDTB${n0}.WITI = _${ConfigurationName}_INTERRUPT_TIMING;
</#if>
</#if>
<#if WDT_INT == "enable">
<#if n0 == "A">
    INTC2.EIC${InterruptNum}.UINT16 &= (uint16_t)~(_WDT_INT_REQUEST | _WDT_INT_MASK);
<#else/>
    /* Clear and unmask INTWDT${n0} */
    INTC1.EIC${InterruptNum}.UINT16 &= (uint16_t)~(_WDT_INT_REQUEST | _WDT_INT_MASK);
</#if>
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    /* Start (software trigger start mode) or restart the count of WDTB${n0} */
    WDTB${n0}.WDTE = _WDT_START_CODE;
}

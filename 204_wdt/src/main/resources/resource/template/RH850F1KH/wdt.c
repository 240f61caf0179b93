/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Mask INTWDTA${n0} (EIINT channel ${InterruptNum}) */
    INTC2.EIC${InterruptNum}.UINT16 = (INTC2.EIC${InterruptNum}.UINT16 | _WDT_INT_MASK) & (uint16_t)~_WDT_INT_REQUEST;
<#if WDT_START == "software">
    /* Software trigger start mode: the mode is set here, the first restart starts the count */
    WDTA${n0}.MD = _${ConfigurationName}_MODE;
<#else/>
    /* Default start mode: WDTA${n0} counts from reset with the mode that the option bytes hold (_${ConfigurationName}_MODE) */
</#if>
<#if WDT_INT == "enable">
    /* Clear and unmask INTWDTA${n0} */
    INTC2.EIC${InterruptNum}.UINT16 &= (uint16_t)~(_WDT_INT_REQUEST | _WDT_INT_MASK);
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    /* Start (software trigger start mode) or restart the count of WDTA${n0} */
    WDTA${n0}.WDTE = _WDT_START_CODE;
}

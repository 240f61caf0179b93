/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    volatile uint32_t w_count;

    /* KRCTL = _${ConfigurationName}_KRCTL_VALUE, KRM = _${ConfigurationName}_KRM_VALUE */
    for (w_count = 0UL; w_count < _${ConfigurationName}_WAIT_COUNT; w_count++)
    {
        /* wait for the key return mode to settle */
    }

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if KEY_INTKR_VECT>
    /* clear the pending request and enable interrupt number _${ConfigurationName}_INTERRUPT_NUMBER */
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if KEY_INTKR_VECT>
    /* disable interrupt number _${ConfigurationName}_INTERRUPT_NUMBER */
</#if>
}

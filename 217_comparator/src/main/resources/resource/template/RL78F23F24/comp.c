/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    CMPMK${n0} = 1U;    /* disable INTCMP${n0} */
    CMPIF${n0} = 0U;    /* clear INTCMP${n0} flag */
<#if COMP_INT != "_00_COMP0_INTERRUPT_DISABLE">
    CMPPR1${n0} = ${COMP_PR1}U;
    CMPPR0${n0} = ${COMP_PR0}U;
</#if>
    CMPSEL0 = _${ConfigurationName}_INPUT_VALUE;
    COMPMDR |= _${ConfigurationName}_MODE_VALUE;
    COMPFIR |= _${ConfigurationName}_FILTER_VALUE;
    COMPOCR |= _${ConfigurationName}_OUTPUT_VALUE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    volatile uint16_t w_count;

    C${n0}ENB = 1U;    /* enable comparator ${n0} */

    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_TIME; w_count++)
    {
        /* wait for the comparator to stabilize */
    }
<#if COMP_INT != "_00_COMP0_INTERRUPT_DISABLE">
    CMPIF${n0} = 0U;    /* clear INTCMP${n0} flag */
    CMPMK${n0} = 0U;    /* enable INTCMP${n0} */
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    C${n0}ENB = 0U;     /* disable comparator ${n0} */
    CMPMK${n0} = 1U;    /* disable INTCMP${n0} */
    CMPIF${n0} = 0U;    /* clear INTCMP${n0} flag */
}

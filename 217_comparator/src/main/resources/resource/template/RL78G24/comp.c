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
<#if COMP_INT != "00">
    CMPPR1${n0} = ${COMP_PR1}U;
    CMPPR0${n0} = ${COMP_PR0}U;
</#if>
    COMPMDR${n1} |= _${ConfigurationName}_IVREF_VALUE;
    COMPFIR${n1} |= _${ConfigurationName}_FILTER_VALUE;
    COMPOCR${n1} |= _${ConfigurationName}_OUTPUT_VALUE;
    COMPTWR |= _${ConfigurationName}_WINDOW_VALUE;
<#if COMP_TRX == "enable">
    /* the detection of comparator ${n0} is the input of timer RX */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    volatile uint16_t w_count;

    C${n0}ENB = 1U;    /* enable comparator ${n0} */

    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_3US; w_count++)
    {
        /* wait for the comparator to stabilize */
    }
<#if COMP_INT != "00">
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

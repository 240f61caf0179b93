/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop OSTM${n0} and mask INTOSTM${n0} */
    OSTM${n0}.TT = _OSTM_COUNTER_STOP;
    INTC2.EIC${OSTM_INT_NUM}.UINT16 = (INTC2.EIC${OSTM_INT_NUM}.UINT16 | _OSTM_INT_MASK) & (uint16_t)~_OSTM_INT_REQUEST;
    OSTM${n0}.CTL = _${ConfigurationName}_MODE | _${ConfigurationName}_START_INTERRUPT | _${ConfigurationName}_CNT_RELOAD;
    OSTM${n0}.CMP = _${ConfigurationName}_COMPARING_VALUE;
<#if OSTM_OUTPUT>
    OSTM${n0}.TO = _${ConfigurationName}_OUTPUT_LEVEL;
    OSTM${n0}.TOE = _${ConfigurationName}_OUTPUT_MODE;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if OSTM_INT == "enable">
    /* Clear and unmask INTOSTM${n0} */
    INTC2.EIC${OSTM_INT_NUM}.UINT16 &= (uint16_t)~(_OSTM_INT_REQUEST | _OSTM_INT_MASK);
</#if>
    OSTM${n0}.TS = _OSTM_COUNTER_START;
}

void R_${ConfigurationName}_Stop(void)
{
    OSTM${n0}.TT = _OSTM_COUNTER_STOP;
    INTC2.EIC${OSTM_INT_NUM}.UINT16 = (INTC2.EIC${OSTM_INT_NUM}.UINT16 | _OSTM_INT_MASK) & (uint16_t)~_OSTM_INT_REQUEST;
}

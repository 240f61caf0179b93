/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop TAUD${n0} channel ${n1} */
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
<#if INT == "enable">
    /* Mask INTTAUD${n0}I${n1} and clear its request */
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
</#if>
    /* Operation clock CK${CKS} */
    TAUD${n0}.TPS = (TAUD${n0}.TPS & (uint16_t)~(_TAUD_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#if CKS == "3">
    TAUD${n0}.BRS = _${ConfigurationName}_CK3_DIVIDER;
</#if>
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUD${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE & _TAUD_TIS_MASK;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_DIVIDER_VALUE;
    /* TAUD${n0}O${n1}: independent output, toggled at each count end, positive logic, low at the start */
    TAUD${n0}.TOM &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOC &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOL &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TO &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOE |= _TAUD_CHANNEL_BIT(${n1});
<#if NF == "enable">
    /* Digital noise filter of the input pin */
    DNFATAUD${n0}CTL = _${ConfigurationName}_NOISE_FILTER;
    DNFATAUD${n0}EN |= _TAUD_CHANNEL_BIT(_${ConfigurationName}_INPUT_CHANNEL);
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUD${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUD_INT_REQUEST | _TAUD_INT_MASK);
</#if>
    /* Start counting the input edges (channel ${Channelnused}) */
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
<#if INT == "enable">
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
</#if>
}

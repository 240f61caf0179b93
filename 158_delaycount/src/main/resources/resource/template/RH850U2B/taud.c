/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop TAUD${n0} channel ${n1} and mask INTTAUD${n0}I${n1} */
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
    /* Operation clock CK${CKS} */
    TAUD${n0}.TPS = (TAUD${n0}.TPS & (uint16_t)~(_TAUD_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#if CKS == "3">
    TAUD${n0}.BRS = _${ConfigurationName}_CK3_DIVIDER;
</#if>
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUD${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE & _TAUD_TIS_MASK;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_DELAY_VALUE;
<#if DNF == "enable">
    /* Digital noise filter of the input */
    DNFATAUD${n0}ICTL = _${ConfigurationName}_NOISE_FILTER;
    DNFATAUD${n0}IEN |= _TAUD_CHANNEL_BIT(_${ConfigurationName}_INPUT_CHANNEL);
<#else/>
    DNFATAUD${n0}IEN &= (uint16_t)~_TAUD_CHANNEL_BIT(_${ConfigurationName}_INPUT_CHANNEL);
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUD${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUD_INT_REQUEST | _TAUD_INT_MASK);
</#if>
    /* Enable the channel: the next valid input edge starts the delay count */
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
}

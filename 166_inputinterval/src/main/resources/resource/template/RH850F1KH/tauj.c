/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop TAUJ${n0} channel ${n1} and mask INTTAUJ${n0}I${n1} */
    TAUJ${n0}.TT = _TAUJ_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUJ_INT_MASK) & (uint16_t)~_TAUJ_INT_REQUEST;
    /* Operation clock CK${CKS} */
    TAUJ${n0}.TPS = (TAUJ${n0}.TPS & (uint16_t)~(_TAUJ_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#if CKS == "3">
    TAUJ${n0}.BRS = _${ConfigurationName}_CK3_DIVIDER;
</#if>
    TAUJ${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUJ${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE & _TAUJ_TIS_MASK;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUJ${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUJ_INT_REQUEST | _TAUJ_INT_MASK);
</#if>
    /* The channel starts at the first valid input edge */
    TAUJ${n0}.TS = _TAUJ_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUJ${n0}.TT = _TAUJ_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUJ_INT_MASK) & (uint16_t)~_TAUJ_INT_REQUEST;
}

/* The counter captured at the last valid edge: the interval in counts - 1 */
uint32_t R_${ConfigurationName}_Get_PulseWidth(void)
{
    return (uint32_t)TAUJ${n0}.CDR${n1};
}

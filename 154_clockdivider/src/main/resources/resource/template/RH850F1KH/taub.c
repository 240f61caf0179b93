/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop TAUB${n0} channel ${n1} and mask INTTAUB${n0}I${n1} */
    TAUB${n0}.TT = _TAUB_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
    /* Operation clock CK${CKS} */
    TAUB${n0}.TPS = (TAUB${n0}.TPS & (uint16_t)~(_TAUB_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUB${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE & _TAUB_TIS_MASK;
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_DIVIDER_VALUE;
    /* TAUB${n0}O${n1}: independent output, toggled at each count end, positive logic, low at the start */
    TAUB${n0}.TOM &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
    TAUB${n0}.TOC &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
    TAUB${n0}.TOL &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
    TAUB${n0}.TO &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
    TAUB${n0}.TOE |= _TAUB_CHANNEL_BIT(${n1});
    /* Digital noise filter of the input */
    DNFATAUB${n0}ICTL = _${ConfigurationName}_NOISE_FILTER;
    DNFATAUB${n0}IEN |= _TAUB_CHANNEL_BIT(${Channelnused});
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUB${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUB_INT_REQUEST | _TAUB_INT_MASK);
</#if>
    /* Start counting the input edges */
    TAUB${n0}.TS = _TAUB_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUB${n0}.TT = _TAUB_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
}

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
<#if DNE == "enable">
    /* Noise filter DNFA${DNFA} of the start trigger input */
    DNFA${DNFA}.CTL = _${ConfigurationName}_DNF_CTL;
    DNFA${DNFA}.EN |= _TAUD_CHANNEL_BIT(_${ConfigurationName}_INPUT_CHANNEL);
</#if>
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUD${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_PULSE_WIDTH - 1U;
    /* Output TAUD${n0}O${n1}: independent channel output, toggled at INTTAUD${n0}I${n1}, ${OUTPUT} while the pulse lasts */
    TAUD${n0}.TOM &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOC &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
<#if OUTPUT == "low">
    TAUD${n0}.TOL |= _TAUD_CHANNEL_BIT(${n1});
<#else/>
    TAUD${n0}.TOL &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
</#if>
    TAUD${n0}.TO &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOE |= _TAUD_CHANNEL_BIT(${n1});
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUD${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUD_INT_REQUEST | _TAUD_INT_MASK);
</#if>
    /* Enable the channel: each valid input edge then starts one pulse */
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    R_${ConfigurationName}_Stop();
    /* Operation clock CK${CKS} */
    TAUB${n0}.TPS = (TAUB${n0}.TPS & (uint16_t)~(_TAUB_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
    /* Master channel ${n1}: the delay from the valid edge of its input */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _${ConfigurationName}_MASTER_RESTART;
    TAUB${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE & _TAUB_TIS_MASK;
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_DELAY;
    /* Digital noise filter of the start trigger input */
    DNFATAUB${n0}ICTL = _${ConfigurationName}_NOISE_FILTER;
    DNFATAUB${n0}IEN |= _TAUB_CHANNEL_BIT(_${ConfigurationName}_INPUT_CHANNEL);
    TAUB${n0}.TOE &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
<#else/>
    /* Slave channel ${n1}: the pulse width, output TAUB${n0}O${n1} in synchronous mode */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_WIDTH;
    TAUB${n0}.TOM |= _TAUB_CHANNEL_BIT(${n1});
    TAUB${n0}.TOC &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
<#if OUTPUT == "low">
    TAUB${n0}.TOL |= _TAUB_CHANNEL_BIT(${n1});
<#else/>
    TAUB${n0}.TOL &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
</#if>
    TAUB${n0}.TOE |= _TAUB_CHANNEL_BIT(${n1});
</#if>
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if INT == "enable">
    /* Clear and unmask INTTAUB${n0}I${n1} */
    _${ConfigurationName}_EIC(_${ConfigurationName}_INTTAUB${n0}I${n1}_CHANNEL) &= (uint16_t)~(_TAUB_INT_REQUEST | _TAUB_INT_MASK);
</#if>
</#if>
</#foreach>
    /* Enable the master and slave channels: each valid edge then gives one pulse */
    TAUB${n0}.TS = _TAUB_CHANNEL_BIT(_${ConfigurationName}_MASTER_CHANNEL) | _TAUB_CHANNEL_BIT(_${ConfigurationName}_SLAVE_CHANNEL);
}

void R_${ConfigurationName}_Stop(void)
{
    TAUB${n0}.TT = _TAUB_CHANNEL_BIT(_${ConfigurationName}_MASTER_CHANNEL) | _TAUB_CHANNEL_BIT(_${ConfigurationName}_SLAVE_CHANNEL);
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    _${ConfigurationName}_EIC(_${ConfigurationName}_INTTAUB${n0}I${n1}_CHANNEL) = (_${ConfigurationName}_EIC(_${ConfigurationName}_INTTAUB${n0}I${n1}_CHANNEL) | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
</#if>
</#foreach>
}

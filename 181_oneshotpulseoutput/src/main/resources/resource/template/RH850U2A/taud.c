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
    TAUD${n0}.TPS = (TAUD${n0}.TPS & (uint16_t)~(_TAUD_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#if CKS == "3">
    TAUD${n0}.BRS = _${ConfigurationName}_CK3_DIVIDER;
</#if>
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
    /* Master channel ${n1}: the delay (${TRIGGER} start trigger) */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _${ConfigurationName}_MASTER_RESTART;
    TAUD${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_DELAY;
<#if TRIGGER == "hardware">
<#if INPUT == "own" || REPLACE_INPUT == "Unused">
    /* Noise filter of the start trigger input TAUD${n0}I${n1} */
    DNFA1${n0}.CTL = _${ConfigurationName}_DNF_CTL;
</#if>
<#if INPUT == "pair" || REPLACE_INPUT == "Used">
    /* Noise filter of the start trigger input of the paired channel */
    DNFA1${n0}.CTL = _${ConfigurationName}_DNF_CTL;
</#if>
</#if>
    TAUD${n0}.TOE &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
<#else/>
    /* Slave channel ${n1}: the pulse width, output TAUD${n0}O${n1} in synchronous mode */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_WIDTH;
    TAUD${n0}.TOM |= _TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOC &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
<#if OUTPUT == "low">
    TAUD${n0}.TOL |= _TAUD_CHANNEL_BIT(${n1});
<#else/>
    TAUD${n0}.TOL &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
</#if>
    TAUD${n0}.TOE |= _TAUD_CHANNEL_BIT(${n1});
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
    /* Clear and unmask INTTAUD${n0}I${n1} */
    _${ConfigurationName}_EIC(${n1}U) &= (uint16_t)~(_TAUD_INT_REQUEST | _TAUD_INT_MASK);
</#if>
</#if>
</#foreach>
    /* Enable the master and slave channels: each start trigger then gives one pulse */
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(_${ConfigurationName}_MASTER_CHANNEL) | _TAUD_CHANNEL_BIT(_${ConfigurationName}_SLAVE_CHANNEL);
}

void R_${ConfigurationName}_Stop(void)
{
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(_${ConfigurationName}_MASTER_CHANNEL) | _TAUD_CHANNEL_BIT(_${ConfigurationName}_SLAVE_CHANNEL);
    _${ConfigurationName}_EIC(_${ConfigurationName}_MASTER_CHANNEL) = (_${ConfigurationName}_EIC(_${ConfigurationName}_MASTER_CHANNEL) | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
    _${ConfigurationName}_EIC(_${ConfigurationName}_SLAVE_CHANNEL) = (_${ConfigurationName}_EIC(_${ConfigurationName}_SLAVE_CHANNEL) | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
}

void R_${ConfigurationName}_Software_Trigger(void)
{
    /* A start of the running master channel is its software start trigger */
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(_${ConfigurationName}_MASTER_CHANNEL);
}

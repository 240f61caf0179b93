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
<#if START_INT == "enable">
    /* Master channel ${n1}: pulse period (TAUD${n0}CDR${n1} = period count - 1) */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _TAUD_START_INT_ENABLE;
<#else/>
    /* Master channel ${n1}: pulse period (TAUD${n0}CDR${n1} = period count - 1) */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _TAUD_START_INT_DISABLE;
</#if>
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_PERIOD;
<#else/>
    /* Slave channel ${n1}: duty (TAUD${n0}CDR${n1} = duty count), output TAUD${n0}O${n1} in synchronous mode */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DUTY;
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
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(${n1});
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC(${n1}U) = (_${ConfigurationName}_EIC(${n1}U) | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
</#if>
</#foreach>
}

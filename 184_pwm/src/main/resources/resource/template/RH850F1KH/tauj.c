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
    TAUJ${n0}.TPS = (TAUJ${n0}.TPS & (uint16_t)~(_TAUJ_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#if CKS == "3">
    TAUJ${n0}.BRS = _${ConfigurationName}_CK3_DIVIDER;
</#if>
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
<#if START_INT == "enable">
    /* Master channel ${n1}: pulse period (TAUJ${n0}CDR${n1} = period count - 1) */
    TAUJ${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _TAUJ_MODE_START_INT; /* MD0: INTTAUJ${n0}I${n1} also when counting starts */
<#else/>
    /* Master channel ${n1}: pulse period (TAUJ${n0}CDR${n1} = period count - 1) */
    TAUJ${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE;
</#if>
    TAUJ${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_PERIOD;
<#else/>
    /* Slave channel ${n1}: duty (TAUJ${n0}CDR${n1} = duty count), output TAUJ${n0}O${n1} in synchronous mode */
    TAUJ${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUJ${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DUTY;
    TAUJ${n0}.TOM |= _TAUJ_CHANNEL_BIT(${n1});
    TAUJ${n0}.TOC &= (uint8_t)~_TAUJ_CHANNEL_BIT(${n1});
<#if OUTPUT == "low">
    TAUJ${n0}.TOL |= _TAUJ_CHANNEL_BIT(${n1});
<#else/>
    TAUJ${n0}.TOL &= (uint8_t)~_TAUJ_CHANNEL_BIT(${n1});
</#if>
    TAUJ${n0}.TOE |= _TAUJ_CHANNEL_BIT(${n1});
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
    /* Clear and unmask INTTAUJ${n0}I${n1} */
    _${ConfigurationName}_EIC${n1} &= (uint16_t)~(_TAUJ_INT_REQUEST | _TAUJ_INT_MASK);
</#if>
</#if>
</#foreach>
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    TAUJ${n0}.TS = _TAUJ_CHANNEL_BIT(${n1});
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    TAUJ${n0}.TT = _TAUJ_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC${n1} = (_${ConfigurationName}_EIC${n1} | _TAUJ_INT_MASK) & (uint16_t)~_TAUJ_INT_REQUEST;
</#if>
</#foreach>
}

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
<#if START_INT == "enable">
    /* Master channel ${n1}: pulse period (TAUB${n0}CDR${n1} = period count - 1) */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | 0x0001U; /* MD0: INTTAUB${n0}I${n1} also when counting starts */
<#else/>
    /* Master channel ${n1}: pulse period (TAUB${n0}CDR${n1} = period count - 1) */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE;
</#if>
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_PERIOD;
<#else/>
    /* Slave channel ${n1}: duty (TAUB${n0}CDR${n1} = duty count), output TAUB${n0}O${n1} in synchronous mode */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DUTY;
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
    _${ConfigurationName}_EIC(_${ConfigurationName}_CHANNEL${n1}_INT) &= (uint16_t)~(_TAUB_INT_REQUEST | _TAUB_INT_MASK);
</#if>
</#if>
</#foreach>
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    TAUB${n0}.TS = _TAUB_CHANNEL_BIT(${n1});
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
    TAUB${n0}.TT = _TAUB_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC(_${ConfigurationName}_CHANNEL${n1}_INT) = (_${ConfigurationName}_EIC(_${ConfigurationName}_CHANNEL${n1}_INT) | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
</#if>
</#foreach>
}

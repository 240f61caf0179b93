/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

/* EICn of EIINT channels 0-31 stand in INTC1, of channels 32 and up in INTC2, in channel order */
#define _${ConfigurationName}_EIC(n)    (*(((n) < 32U) ? (&INTC1.EIC0.UINT16 + (n)) : (&INTC2.EIC32.UINT16 + ((n) - 32U))))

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
    /* Master channel ${n1}: the half carrier period */
<#if START_INT == "enable">
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _TAUD_START_INT_ENABLE;
<#else/>
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE;
</#if>
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_PERIOD;
    TAUD${n0}.TOE &= (uint16_t)~_TAUD_CHANNEL_BIT(${n1});
</#if>
<#if CH_TYPE == "slave">
<#if PHASE == "normal">
    /* Slave channel ${n1}: the normal phase on TAUD${n0}O${n1} */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DUTY;
<#else/>
    /* Slave channel ${n1}: the reverse phase on TAUD${n0}O${n1}, the dead time apart from the normal phase */
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_DEADTIME_MODE;
    TAUD${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DEADTIME;
    TAUD${n0}.TDE |= _TAUD_CHANNEL_BIT(${n1});
</#if>
    TAUD${n0}.TOM |= _TAUD_CHANNEL_BIT(${n1});
    TAUD${n0}.TOC |= _TAUD_CHANNEL_BIT(${n1});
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
    /* Clear and unmask INTTAUD${n0}I${n1} (EIINT channel ${INTNO}) */
    _${ConfigurationName}_EIC(${INTNO}U) &= (uint16_t)~(_TAUD_INT_REQUEST | _TAUD_INT_MASK);
</#if>
</#if>
</#foreach>
    /* Start the master and its slave pair together */
    TAUD${n0}.TS = _${ConfigurationName}_CHANNELS;
}

void R_${ConfigurationName}_Stop(void)
{
    TAUD${n0}.TT = _${ConfigurationName}_CHANNELS;
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if INT == "enable">
    _${ConfigurationName}_EIC(${INTNO}U) = (_${ConfigurationName}_EIC(${INTNO}U) | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
</#if>
</#if>
</#foreach>
}

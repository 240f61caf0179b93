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
    TAUB${n0}.TPS = (TAUB${n0}.TPS & (uint16_t)~(_TAUB_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if CH_TYPE == "master">
    /* Master channel ${n1}: the half carrier period */
<#if START_INT == "enable">
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE | _TAUB_MODE_START_INT;
<#else/>
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MASTER_MODE;
</#if>
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_MASTER${n1}_PERIOD;
    TAUB${n0}.TOE &= (uint16_t)~_TAUB_CHANNEL_BIT(${n1});
</#if>
<#if CH_TYPE == "slave">
<#if PHASE == "normal">
    /* Slave channel ${n1}: the normal phase on TAUB${n0}O${n1} */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_SLAVE_MODE;
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DUTY;
<#else/>
    /* Slave channel ${n1}: the reverse phase on TAUB${n0}O${n1}, the dead time apart from the normal phase */
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_DEADTIME_MODE;
    TAUB${n0}.CDR${n1} = _${ConfigurationName}_SLAVE${n1}_DEADTIME;
    TAUB${n0}.TDE |= _TAUB_CHANNEL_BIT(${n1});
</#if>
    TAUB${n0}.TOM |= _TAUB_CHANNEL_BIT(${n1});
    TAUB${n0}.TOC |= _TAUB_CHANNEL_BIT(${n1});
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
    /* Clear and unmask INTTAUB${n0}I${n1} (EIINT channel ${INTNO}) */
    _${ConfigurationName}_EIC(${INTNO}U) &= (uint16_t)~(_TAUB_INT_REQUEST | _TAUB_INT_MASK);
</#if>
</#if>
</#foreach>
    /* Start the master and its slave pair together */
    TAUB${n0}.TS = _${ConfigurationName}_CHANNELS;
}

void R_${ConfigurationName}_Stop(void)
{
    TAUB${n0}.TT = _${ConfigurationName}_CHANNELS;
<#foreach var_channel in getSubTag()>
<#if n1 != n2>
<#if INT == "enable">
    _${ConfigurationName}_EIC(${INTNO}U) = (_${ConfigurationName}_EIC(${INTNO}U) | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
</#if>
</#if>
</#foreach>
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TPS${n0} = (TPS${n0} & (uint16_t)~_${ConfigurationName}_PRS_MASK) | _${ConfigurationName}_PRS_VALUE;
    TT${n0} |= ${TAU_TT};
    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
<#if TAU_TRIGGER == "Ext">
<#if TAU_INPUT == "Ti03">
    /* master channel ${n1}: one-count mode, started by the valid edge of TI${n0}3, counts the delay */
<#else/>
    /* master channel ${n1}: one-count mode, started by the valid edge of TI${n0}${n1}, counts the delay */
</#if>
<#if n1 == "0">
    TMR${n0}${n1} = _${ConfigurationName}_CKS_VALUE | 0x0100U | _${ConfigurationName}_CIS_VALUE | 0x0008U;
<#else/>
    TMR${n0}${n1} = _${ConfigurationName}_CKS_VALUE | 0x0800U | 0x0100U | _${ConfigurationName}_CIS_VALUE | 0x0008U;
</#if>
<#if n0 == "0">
<#if TAU_NOISE == "true">
    NFEN1 |= _${ConfigurationName}_NFEN_BIT;
<#else/>
    NFEN1 &= (uint8_t)~_${ConfigurationName}_NFEN_BIT;
</#if>
<#else/>
<#if TAU_NOISE == "true">
    NFEN2 |= _${ConfigurationName}_NFEN_BIT;
<#else/>
    NFEN2 &= (uint8_t)~_${ConfigurationName}_NFEN_BIT;
</#if>
</#if>
<#else/>
    /* master channel ${n1}: one-count mode, started by the software trigger, counts the delay */
<#if n1 == "0">
    TMR${n0}${n1} = _${ConfigurationName}_CKS_VALUE | 0x0008U;
<#else/>
    TMR${n0}${n1} = _${ConfigurationName}_CKS_VALUE | 0x0800U | 0x0008U;
</#if>
</#if>
    TDR${n0}${n1} = _${ConfigurationName}_DELAY_VALUE;
    TOM${n0} &= (uint16_t)~_${ConfigurationName}_MASTER_BIT;
    TOL${n0} &= (uint16_t)~_${ConfigurationName}_MASTER_BIT;
    TO${n0} &= (uint16_t)~_${ConfigurationName}_MASTER_BIT;
    TOE${n0} &= (uint16_t)~_${ConfigurationName}_MASTER_BIT;
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
    /* slave channel ${n2}: one-count mode started by INTTM${n0}${n1}, TO${n0}${n2} in slave output mode for the pulse width */
    TT${n0} |= ${TAU_SLAVE_TT};
    TMMK${n0}${n2} = 1U;
    TMIF${n0}${n2} = 0U;
    TMR${n0}${n2} = _${ConfigurationName}_CKS_VALUE | 0x0400U | 0x0008U;
    TDR${n0}${n2} = _${ConfigurationName}_WIDTH_VALUE;
    TOM${n0} |= _${ConfigurationName}_SLAVE_BIT;
<#if TAU_TOL == "1">
    TOL${n0} |= _${ConfigurationName}_SLAVE_BIT;
<#else/>
    TOL${n0} &= (uint16_t)~_${ConfigurationName}_SLAVE_BIT;
</#if>
<#if TAU_TO_INIT == "1">
    TO${n0} |= _${ConfigurationName}_SLAVE_BIT;
<#else/>
    TO${n0} &= (uint16_t)~_${ConfigurationName}_SLAVE_BIT;
</#if>
    TOE${n0} &= (uint16_t)~${TAU_SLAVE_TOE};
<#if TAU_SLAVE_SLOW == "true">
    /* TO${n0}${n2} output pin in slow mode */
</#if>
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    uint16_t channels = ${TAU_TS};

<#if TAU_MASTER_INT == "true">
    TMIF${n0}${n1} = 0U;
    TMMK${n0}${n1} = 0U;
</#if>
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
<#if TAU_SLAVE_INT == "true">
    TMIF${n0}${n2} = 0U;
    TMMK${n0}${n2} = 0U;
</#if>
    TOE${n0} |= ${TAU_SLAVE_TOE};
    channels |= ${TAU_SLAVE_TS};
</#if>
</#foreach>
    TS${n0} |= channels;
}

void R_${ConfigurationName}_Stop(void)
{
    uint16_t channels = ${TAU_TT};

    TMMK${n0}${n1} = 1U;
    TMIF${n0}${n1} = 0U;
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
    TMMK${n0}${n2} = 1U;
    TMIF${n0}${n2} = 0U;
    channels |= ${TAU_SLAVE_TT};
</#if>
</#foreach>
    TT${n0} |= channels;
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
    TOE${n0} &= (uint16_t)~${TAU_SLAVE_TOE};
</#if>
</#foreach>
}
<#if TAU_TRIGGER == "Sft">

void R_${ConfigurationName}_Software_Trigger(void)
{
    /* a start of the master channel counts the delay, then the slave outputs one pulse */
    TS${n0} |= ${TAU_TS};
}
</#if>

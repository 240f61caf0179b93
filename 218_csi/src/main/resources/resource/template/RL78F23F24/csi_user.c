/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if TRANSMIT>
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if RECEIVE>
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
<#if !TRANSMIT>
extern volatile uint16_t g_${ConfigurationName}_rx_count;
</#if>
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

/* INTCSI${n2}: transfer end of SAU${n0} channel ${n1} */
void r_${ConfigurationName}_interrupt(void)
{
<#if RECEIVE>
    uint8_t err_type = (uint8_t)(SSR${n0}${n1} & 0x0001U);    /* overrun error flag */
    SIR${n0}${n1} = (uint16_t)err_type;
<#if ERROR_CALLBACK>
    if (1U == err_type)
    {
        r_${ConfigurationName}_callback_error(err_type);
    }
</#if>
<#if TRANSMIT>
    *gp_${ConfigurationName}_rx_address = SIO${n2};
    gp_${ConfigurationName}_rx_address++;
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        SIO${n2} = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    else
    {
<#if RX_CALLBACK>
        r_${ConfigurationName}_callback_receiveend();
</#if>
<#if TX_CALLBACK>
        r_${ConfigurationName}_callback_sendend();
</#if>
    }
<#else/>
    if (g_${ConfigurationName}_rx_count > 0U)
    {
        *gp_${ConfigurationName}_rx_address = SIO${n2};
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count--;
    }
    if (g_${ConfigurationName}_rx_count > 0U)
    {
        SIO${n2} = 0xFFU;
    }
<#if RX_CALLBACK>
    else
    {
        r_${ConfigurationName}_callback_receiveend();
    }
</#if>
</#if>
<#else/>
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        SIO${n2} = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
<#if TX_CALLBACK>
    else
    {
        r_${ConfigurationName}_callback_sendend();
    }
</#if>
</#if>
}
<#if TRANSMIT && TX_CALLBACK>

void r_${ConfigurationName}_callback_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
}
</#if>
<#if RECEIVE && RX_CALLBACK>

void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RECEIVE && ERROR_CALLBACK>

void r_${ConfigurationName}_callback_error(uint8_t err_type)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
}
</#if>

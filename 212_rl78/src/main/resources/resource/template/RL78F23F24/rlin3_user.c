/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if RLIN3_TRANSMIT>
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if RLIN3_RECEIVE>
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if RLIN3_TRANSMIT>

void r_${ConfigurationName}_interrupt_send(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        LUTDR${n0} = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    else
    {
<#if TX_CALLBACK>
        r_${ConfigurationName}_callback_sendend();
</#if>
    }
}
<#if TX_CALLBACK>

void r_${ConfigurationName}_callback_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
}
</#if>
</#if>
<#if RLIN3_RECEIVE>

void r_${ConfigurationName}_interrupt_receive(void)
{
    uint8_t rx_data;

    rx_data = LURDR${n0};
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = rx_data;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
<#if RX_CALLBACK>
        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            r_${ConfigurationName}_callback_receiveend();
        }
</#if>
    }
}

void r_${ConfigurationName}_interrupt_error(void)
{
    uint8_t err_type;

    err_type = (uint8_t)(LEST${n0} & _1F_RLIN3_ERROR_FLAGS);
    LEST${n0} = (uint8_t)~err_type;    /* clear the error flags that were read */
<#if RX_ERROR_CALLBACK>
    r_${ConfigurationName}_callback_error(err_type);
</#if>
}
<#if RX_CALLBACK>

void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RX_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_error(uint8_t err_type)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
}
</#if>
</#if>

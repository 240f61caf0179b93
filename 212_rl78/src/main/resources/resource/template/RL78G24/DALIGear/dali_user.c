/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

void r_${ConfigurationName}_interrupt_send(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        TXD0 = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
<#if TX_CALLBACK>
    else
    {
        r_${ConfigurationName}_callback_sendend();
    }
</#if>
}

void r_${ConfigurationName}_interrupt_receive(void)
{
    uint8_t rx_data = RXD0;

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
<#if INTED_ENABLE>

void r_${ConfigurationName}_interrupt_error(void)
{
    SIR01 = (uint16_t)(SSR01 & 0x0007U);    /* clear the error flags */
<#if RX_ERROR_CALLBACK>
    r_${ConfigurationName}_callback_error();
</#if>
}
</#if>
<#if TX_CALLBACK>

void r_${ConfigurationName}_callback_sendend(void)
{
    ${}<#usercode "callback_sendend"/>
}
</#if>
<#if RX_CALLBACK>

void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "callback_receiveend"/>
}
</#if>
<#if RX_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_error(void)
{
    ${}<#usercode "callback_error"/>
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if UART_TRANSMIT>
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if UART_RECEIVE>
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if UART_TRANSMIT>

void r_${ConfigurationName}_interrupt_send(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        TXBA${n0} = *gp_${ConfigurationName}_tx_address;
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
<#if UART_RECEIVE>

void r_${ConfigurationName}_interrupt_receive(void)
{
    uint8_t rx_data = RXBA${n0};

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
<#if RX_CALLBACK>

void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RX_ERROR_INT>

void r_${ConfigurationName}_interrupt_error(void)
{
    uint8_t err_type = (uint8_t)(ASISA${n0} & 0x07U);

    ASCTA${n0} = err_type;    /* clear the error flags */
<#if RX_ERROR_CALLBACK>
    r_${ConfigurationName}_callback_error(err_type);
</#if>
}
</#if>
<#if RX_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_error(uint8_t err_type)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
}
</#if>
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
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

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">

void r_${ConfigurationName}_interrupt_send(void)
{
    /* transfer end of SAU${Unit} channel ${Channel}: next byte or end of transmission */
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        g_${ConfigurationName}_tx_count--;
        gp_${ConfigurationName}_tx_address++;
    }
<#if TX_CALLBACK>
    else
    {
        r_${ConfigurationName}_callback_sendend();
    }
</#if>
}
<#else/>

void r_${ConfigurationName}_interrupt_receive(void)
{
    /* transfer end of SAU${Unit} channel ${Channel}: store the byte read from SDR${Unit}${Channel} */
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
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
<#if RX_ERROR_INT>

void r_${ConfigurationName}_interrupt_error(void)
{
    /* reception error of SAU${Unit} channel ${Channel}: the error type is read from SSR${Unit}${Channel} */
<#if RX_ERROR_CALLBACK>
    r_${ConfigurationName}_callback_error(0U);
</#if>
}
</#if>
</#if>
<#if TX_CALLBACK>

void r_${ConfigurationName}_callback_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
}
</#if>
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
</#foreach>

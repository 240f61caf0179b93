/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if UART_TX == "enable">
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t  g_${ConfigurationName}_tx_count;
</#if>
<#if UART_RX == "enable">
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t  g_${ConfigurationName}_rx_count;
extern volatile uint16_t  g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if UART_TX == "enable">

/* INTRLIN3${n0}UR0: RLIN3${n0} transmission (EIINT channel ${INTRLIN3UR0_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_send(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_send(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        RLN3${n0}.LUTDR.UINT16 = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
<#if UART_CALLBACK_SEND_END == "enable">
    else
    {
        /* Transmission end callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
    }
</#if>
}
</#if>
<#if UART_RX == "enable">

/* INTRLIN3${n0}UR1: RLIN3${n0} reception end (EIINT channel ${INTRLIN3UR1_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_receive(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_receive(void)
{
    uint8_t rx_data = (uint8_t)RLN3${n0}.LURDR.UINT16;

    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = rx_data;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
<#if UART_CALLBACK_RECEIVE_END == "enable">
        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            /* Reception end callback */
            ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
        }
</#if>
    }
}

/* INTRLIN3${n0}UR2: RLIN3${n0} status, reception error (EIINT channel ${INTRLIN3UR2_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_error(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_error(void)
{
    uint8_t err_type = RLN3${n0}.LEST;

    RLN3${n0}.LEST = _UART_ERROR_CLEAR;
<#if UART_CALLBACK_ERROR == "enable">
    /* Reception error callback (err_type holds the RLN3${n0}LEST flags) */
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
</#if>
    (void)err_type;
}
</#if>

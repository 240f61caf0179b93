/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if UART_TX == "enable">
volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* RLIN3${n0} transmit buffer address */
volatile uint16_t  g_${ConfigurationName}_tx_count;       /* RLIN3${n0} transmit data number */
</#if>
<#if UART_RX == "enable">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* RLIN3${n0} receive buffer address */
volatile uint16_t  g_${ConfigurationName}_rx_count;       /* RLIN3${n0} receive data number */
volatile uint16_t  g_${ConfigurationName}_rx_length;      /* RLIN3${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Mask and clear INTRLIN3${n0}UR0, INTRLIN3${n0}UR1 and INTRLIN3${n0}UR2 */
    INTC2.EIC${INTRLIN3UR0_NUM}.UINT16 = (INTC2.EIC${INTRLIN3UR0_NUM}.UINT16 | _UART_INT_MASK) & (uint16_t)~_UART_INT_REQUEST;
    INTC2.EIC${INTRLIN3UR1_NUM}.UINT16 = (INTC2.EIC${INTRLIN3UR1_NUM}.UINT16 | _UART_INT_MASK) & (uint16_t)~_UART_INT_REQUEST;
    INTC2.EIC${INTRLIN3UR2_NUM}.UINT16 = (INTC2.EIC${INTRLIN3UR2_NUM}.UINT16 | _UART_INT_MASK) & (uint16_t)~_UART_INT_REQUEST;
    /* Enter LIN reset mode and set UART mode, baud rate and frame */
    RLN3${n0}.LCUC = _UART_LIN_RESET_MODE_CAUSED;
    RLN3${n0}.LWBR = _${ConfigurationName}_BAUDRATE_PRESCALER;
    RLN3${n0}.LBRP01.UINT16 = _${ConfigurationName}_BAUDRATE_PRESCALER_LBRP;
    RLN3${n0}.LMD = _${ConfigurationName}_MODE;
    RLN3${n0}.LBFC = _${ConfigurationName}_CONFIGURATION;
    RLN3${n0}.LEDE = _UART_ERROR_DETECTION_ENABLE;
    RLN3${n0}.LUOER = _UART_OPERATION_DISABLE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Leave LIN reset mode */
    RLN3${n0}.LCUC = _UART_LIN_RESET_MODE_CANCELED;
<#if UART_TX == "enable">
    /* Clear and unmask INTRLIN3${n0}UR0 */
    INTC2.EIC${INTRLIN3UR0_NUM}.UINT16 &= (uint16_t)~(_UART_INT_REQUEST | _UART_INT_MASK);
</#if>
<#if UART_RX == "enable">
    /* Clear and unmask INTRLIN3${n0}UR1 and INTRLIN3${n0}UR2 */
    INTC2.EIC${INTRLIN3UR1_NUM}.UINT16 &= (uint16_t)~(_UART_INT_REQUEST | _UART_INT_MASK);
    INTC2.EIC${INTRLIN3UR2_NUM}.UINT16 &= (uint16_t)~(_UART_INT_REQUEST | _UART_INT_MASK);
</#if>
<#if UART_TX == "enable">
<#if UART_RX == "enable">
    RLN3${n0}.LUOER = _UART_TRANSMISSION_ENABLE | _UART_RECEPTION_ENABLE;
<#else/>
    RLN3${n0}.LUOER = _UART_TRANSMISSION_ENABLE;
</#if>
<#else/>
    RLN3${n0}.LUOER = _UART_RECEPTION_ENABLE;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    RLN3${n0}.LUOER = _UART_OPERATION_DISABLE;
    RLN3${n0}.LCUC = _UART_LIN_RESET_MODE_CAUSED;
    INTC2.EIC${INTRLIN3UR0_NUM}.UINT16 = (INTC2.EIC${INTRLIN3UR0_NUM}.UINT16 | _UART_INT_MASK) & (uint16_t)~_UART_INT_REQUEST;
    INTC2.EIC${INTRLIN3UR1_NUM}.UINT16 = (INTC2.EIC${INTRLIN3UR1_NUM}.UINT16 | _UART_INT_MASK) & (uint16_t)~_UART_INT_REQUEST;
    INTC2.EIC${INTRLIN3UR2_NUM}.UINT16 = (INTC2.EIC${INTRLIN3UR2_NUM}.UINT16 | _UART_INT_MASK) & (uint16_t)~_UART_INT_REQUEST;
}
<#if UART_TX == "enable">

/* Sends tx_num bytes from tx_buf; INTRLIN3${n0}UR0 sends the rest */
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num - 1U;
    RLN3${n0}.LUTDR.UINT16 = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    return MD_OK;
}
</#if>
<#if UART_RX == "enable">

/* Receives rx_num bytes into rx_buf; INTRLIN3${n0}UR1 stores them */
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    return MD_OK;
}
</#if>

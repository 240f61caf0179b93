/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if UART_TRANSMIT>
volatile uint8_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if UART_RECEIVE>
volatile uint8_t * gp_${ConfigurationName}_rx_address;
volatile uint16_t g_${ConfigurationName}_rx_count;
volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* UTA${n0}CK = _${ConfigurationName}_UTACK_VALUE (${clockSource}), BRGCA${n0} = _${ConfigurationName}_BRGCA_VALUE */
    /* frame: ${dataLength} data bits, parity ${parity}, ${direction}, ${stopBit} stop bit(s), ${dataLevel} level */
    /* wait _${ConfigurationName}_WAIT_COUNT counts after the clock setting */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if UART_TRANSMIT>
    /* enable transmission of UARTA${n0} */
</#if>
<#if UART_RECEIVE>
    /* enable reception of UARTA${n0} */
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    /* disable transmission and reception of UARTA${n0} */
}
<#if UART_TRANSMIT>

MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
<#if TX_INTERRUPT>
    /* the first byte goes to TXBA${n0}, the others from r_${ConfigurationName}_interrupt_send */
<#else/>
    /* each byte goes to TXBA${n0} once the transmit buffer is empty (polling) */
</#if>
    return MD_OK;
}
</#if>
<#if UART_RECEIVE>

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

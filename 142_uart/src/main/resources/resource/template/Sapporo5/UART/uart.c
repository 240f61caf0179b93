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
    /* SPS${sauUnit}: ${clockDivide} */
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">
    /* transmission, SAU${Unit} channel ${Channel}: stop with ${sendStop} */
    /* SMR${Unit}${Channel}: ${operationClock} | ${triggermode} | ${transferMode} */
    /* SCR${Unit}${Channel}: ${dataLength} | ${parity} | ${direction} | ${stopBit} */
    /* SDR${Unit}${Channel} = _${ConfigurationName}_TX_SDR_VALUE; SOL${Unit}: ${dataLevel} */
    /* SO${Unit}: ${outputValue1}; SOE${Unit}: ${outputEnable} */
<#else/>
    /* reception, SAU${Unit} channel ${Channel}: stop with ${receiveStop} */
    /* SMR${Unit}${Channel}: ${operationClock} | ${triggermode} | ${transferMode}, ${dataLevel} */
    /* SCR${Unit}${Channel}: ${dataLength} | ${parity} | ${direction} | ${stopBit} */
    /* SDR${Unit}${Channel} = _${ConfigurationName}_RX_SDR_VALUE */
</#if>
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if UART_TRANSMIT>
    /* start transmission: ${sendStart} */
</#if>
<#if UART_RECEIVE>
    /* start reception: ${receiveStart} */
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if UART_TRANSMIT>
    /* stop transmission: ${sendStop} */
</#if>
<#if UART_RECEIVE>
    /* stop reception: ${receiveStop} */
</#if>
}
<#if UART_TRANSMIT>

MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    /* the first byte goes to SDR${sauUnit}${sendChannel}, the others from r_${ConfigurationName}_interrupt_send */
    return MD_OK;
}
</#if>
<#if UART_RECEIVE>

MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num)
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

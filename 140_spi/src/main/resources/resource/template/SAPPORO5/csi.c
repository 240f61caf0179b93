/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if TRANSMIT>
volatile uint8_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if RECEIVE>
volatile uint8_t * gp_${ConfigurationName}_rx_address;
<#if !TRANSMIT>
volatile uint16_t g_${ConfigurationName}_rx_count;
</#if>
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* stop SAU${n0} channel ${n1} and disable its interrupt SAU${n0}_ENDI${n1} */
    /* SMR${n0}${n1} = _${ConfigurationName}_SMR_VALUE; SCR${n0}${n1} = _${ConfigurationName}_SCR_VALUE; SDR${n0}${n1} = _${ConfigurationName}_SDR_VALUE */
    /* interrupt priority _${ConfigurationName}_PRIORITY; pins SCK${n2}<#if RECEIVE>, SI${n2}</#if><#if TRANSMIT>, SO${n2}</#if> are set by R_Pins_Create */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* enable the output of SAU${n0} channel ${n1}, clear and enable SAU${n0}_ENDI${n1}, start the channel */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop SAU${n0} channel ${n1}, disable its output and SAU${n0}_ENDI${n1} */
}
<#if TRANSMIT && RECEIVE>

MD_STATUS R_${ConfigurationName}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_tx_count = tx_num;
    gp_${ConfigurationName}_tx_address = tx_buf;
    gp_${ConfigurationName}_rx_address = rx_buf;
    /* the first byte goes to SDR${n0}${n1}, each received byte is stored by r_${ConfigurationName}_interrupt */
    return MD_OK;
}
<#else/>
<#if TRANSMIT>

MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_tx_count = tx_num;
    gp_${ConfigurationName}_tx_address = tx_buf;
    /* the first byte goes to SDR${n0}${n1}, the others from r_${ConfigurationName}_interrupt */
    return MD_OK;
}
</#if>
<#if RECEIVE>

MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_count = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    /* a dummy byte to SDR${n0}${n1} starts the transfer, r_${ConfigurationName}_interrupt stores each byte */
    return MD_OK;
}
</#if>
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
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
    volatile uint16_t w_count;

    ASIMA${n0}0 = 0x00U;    /* stop UARTA${n0} */
    UTASEL = _${ConfigurationName}_FSEL_VALUE;
    UTA${n0}CK = _${ConfigurationName}_CLOCK_VALUE;
    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_COUNT; w_count++)
    {
        NOP();
    }
<#if UART_TRANSMIT>
    STMKA${n0} = 1U;    /* disable INTSTA${n0} */
    STIFA${n0} = 0U;
    STPR1A${n0} = (uint8_t)((UARTA${n0}_INTSTA${n0}_PRIORITY >> 1U) & 1U);
    STPR0A${n0} = (uint8_t)(UARTA${n0}_INTSTA${n0}_PRIORITY & 1U);
</#if>
<#if UART_RECEIVE>
    SRMKA${n0} = 1U;    /* disable INTSRA${n0} */
    SRIFA${n0} = 0U;
    SRPR1A${n0} = (uint8_t)((UARTA${n0}_INTSRA${n0}_PRIORITY >> 1U) & 1U);
    SRPR0A${n0} = (uint8_t)(UARTA${n0}_INTSRA${n0}_PRIORITY & 1U);
<#if RX_ERROR_INT>
    SREMKA${n0} = 1U;    /* disable INTSREA${n0} */
    SREIFA${n0} = 0U;
    SREPR1A${n0} = (uint8_t)((UARTA${n0}_INTSREA${n0}_PRIORITY >> 1U) & 1U);
    SREPR0A${n0} = (uint8_t)(UARTA${n0}_INTSREA${n0}_PRIORITY & 1U);
</#if>
</#if>
    ASIMA${n0}1 = _${ConfigurationName}_MODE1_VALUE;
    BRGCA${n0} = _${ConfigurationName}_BRGCA_VALUE;
<#if UART_TRANSMIT>
    /* the TxDA${n0} pin is set by R_Pins_Create */
</#if>
<#if UART_RECEIVE>
    /* the RxDA${n0} pin is set by R_Pins_Create */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if UART_TRANSMIT>
    ASIMA${n0}0 |= 0xC0U;    /* enable UARTA${n0} and transmission */
<#if TX_INTERRUPT>
    STIFA${n0} = 0U;
    STMKA${n0} = 0U;    /* enable INTSTA${n0} */
</#if>
</#if>
<#if UART_RECEIVE>
    ASIMA${n0}0 |= 0xA0U;    /* enable UARTA${n0} and reception */
    SRIFA${n0} = 0U;
    SRMKA${n0} = 0U;    /* enable INTSRA${n0} */
<#if RX_ERROR_INT>
    SREIFA${n0} = 0U;
    SREMKA${n0} = 0U;    /* enable INTSREA${n0} */
</#if>
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    ASIMA${n0}0 = 0x00U;    /* stop UARTA${n0} */
<#if UART_TRANSMIT>
    STMKA${n0} = 1U;
    STIFA${n0} = 0U;
</#if>
<#if UART_RECEIVE>
    SRMKA${n0} = 1U;
    SRIFA${n0} = 0U;
<#if RX_ERROR_INT>
    SREMKA${n0} = 1U;
    SREIFA${n0} = 0U;
</#if>
</#if>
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
    STMKA${n0} = 1U;
    TXBA${n0} = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
    STMKA${n0} = 0U;
<#else/>
    while (g_${ConfigurationName}_tx_count > 0U)
    {
        TXBA${n0} = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
        while (0U == STIFA${n0})
        {
            NOP();
        }
        STIFA${n0} = 0U;
    }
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

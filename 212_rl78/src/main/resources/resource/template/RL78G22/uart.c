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
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">
    ST${Unit} |= ${sendStop};    /* stop transmission on SAU${Unit} channel ${Channel} */
    STMK${n0} = 1U;    /* disable INTST${n0} */
    STIF${n0} = 0U;
    STPR1${n0} = (uint8_t)((SAU${Unit}_INTST${n0}_PRIORITY >> 1U) & 1U);
    STPR0${n0} = (uint8_t)(SAU${Unit}_INTST${n0}_PRIORITY & 1U);
    SPS${Unit} = (SPS${Unit} & _${ConfigurationName}_SPS_MASK) | _${ConfigurationName}_SPS_VALUE;
    SMR${Unit}${Channel} = _${ConfigurationName}_TX_SMR_VALUE;
    SCR${Unit}${Channel} = _${ConfigurationName}_TX_SCR_VALUE;
    SDR${Unit}${Channel} = _${ConfigurationName}_TX_SDR_VALUE;
    SOL${Unit} |= ${dataLevel};    /* transmit data level */
    SO${Unit} |= ${outputValue1};    /* serial data output 1 while stopped */
    SOE${Unit} |= ${outputEnable};    /* enable the output of TxD${n0} */
<#else/>
    ST${Unit} |= ${receiveStop};    /* stop reception on SAU${Unit} channel ${Channel} */
    SRMK${n0} = 1U;    /* disable INTSR${n0} */
    SRIF${n0} = 0U;
    SREMK${n0} = 1U;    /* disable INTSRE${n0} */
    SREIF${n0} = 0U;
    SRPR1${n0} = (uint8_t)((SAU${Unit}_INTSR${n0}_PRIORITY >> 1U) & 1U);
    SRPR0${n0} = (uint8_t)(SAU${Unit}_INTSR${n0}_PRIORITY & 1U);
<#if RX_ERROR_INT>
    SREPR1${n0} = (uint8_t)((SAU${Unit}_INTSRE${n0}_PRIORITY >> 1U) & 1U);
    SREPR0${n0} = (uint8_t)(SAU${Unit}_INTSRE${n0}_PRIORITY & 1U);
</#if>
    SPS${Unit} = (SPS${Unit} & _${ConfigurationName}_SPS_MASK) | _${ConfigurationName}_SPS_VALUE;
    SIR${Unit}${Channel} = 0x0007U;    /* clear the error flags */
    SMR${Unit}${Channel} = _${ConfigurationName}_RX_SMR_VALUE;
    SCR${Unit}${Channel} = _${ConfigurationName}_RX_SCR_VALUE;
    SDR${Unit}${Channel} = _${ConfigurationName}_RX_SDR_VALUE;
</#if>
</#if>
</#foreach>
<#if UART_TRANSMIT>
    /* the TxD${n0} pin is set by R_Pins_Create */
</#if>
<#if UART_RECEIVE>
    /* the RxD${n0} pin is set by R_Pins_Create */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">
    SO${Unit} |= ${outputValue1};
    SOE${Unit} |= ${outputEnable};
    SS${Unit} |= ${sendStart};    /* start transmission */
    STIF${n0} = 0U;
    STMK${n0} = 0U;    /* enable INTST${n0} */
<#else/>
    SS${Unit} |= ${receiveStart};    /* start reception */
    SRIF${n0} = 0U;
    SRMK${n0} = 0U;    /* enable INTSR${n0} */
<#if RX_ERROR_INT>
    SREIF${n0} = 0U;
    SREMK${n0} = 0U;    /* enable INTSRE${n0} */
</#if>
</#if>
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">
    STMK${n0} = 1U;
    ST${Unit} |= ${sendStop};    /* stop transmission */
    SOE${Unit} &= (uint16_t)~${outputEnable};
    STIF${n0} = 0U;
<#else/>
    SRMK${n0} = 1U;
    SREMK${n0} = 1U;
    ST${Unit} |= ${receiveStop};    /* stop reception */
    SRIF${n0} = 0U;
    SREIF${n0} = 0U;
</#if>
</#if>
</#foreach>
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
    STMK${n0} = 1U;
    TXD${n0} = *gp_${ConfigurationName}_tx_address;    /* the others follow from r_${ConfigurationName}_interrupt_send */
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
    STMK${n0} = 0U;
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

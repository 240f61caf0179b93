/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_uarta_common.h"
#include "r_smc_interrupt.h"

/* UARTA${n0}: operation clock (UTA${n0}CK) and fSEL source */
#define _${ConfigurationName}_CLOCK_VALUE    (${operationClock})
#define _${ConfigurationName}_FSEL_VALUE    (${fselSource})
/* operation mode register 1 (ASIMA${n0}1): direction, data level, parity, data length, stop bits */
#define _${ConfigurationName}_MODE1_VALUE    (${direction} | ${dataLevel} | ${parity} | ${dataLength} | ${stopBit})
/* baud rate generator control register (BRGCA${n0}) */
#define _${ConfigurationName}_BRGCA_VALUE    (0x${BRGCA_VALUE}U)
/* software wait after a clock change, in loops */
#define _${ConfigurationName}_WAIT_COUNT    (${WAIT_COUNT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if UART_TRANSMIT>
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
void r_${ConfigurationName}_interrupt_send(void);
<#if TX_CALLBACK>
void r_${ConfigurationName}_callback_sendend(void);
</#if>
</#if>
<#if UART_RECEIVE>
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_receive(void);
<#if RX_CALLBACK>
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RX_ERROR_INT>
void r_${ConfigurationName}_interrupt_error(void);
</#if>
<#if RX_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_error(uint8_t err_type);
</#if>
</#if>

#endif

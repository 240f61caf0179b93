/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_uarta_common.h"

/* UARTA${n0}: operation clock from ${clockSource}, ${dataLength} data bits, parity ${parity}, ${direction}, ${stopBit} stop bit(s), ${dataLevel} level */
/* Clock select register (UTA${n0}CK) */
#define _${ConfigurationName}_UTACK_VALUE    (0x${UTACK}U)
/* Baud rate generator control register (BRGCA${n0}) */
#define _${ConfigurationName}_BRGCA_VALUE    (0x${BRGCA}U)
/* Wait count after a register write, from ICLK */
#define _${ConfigurationName}_WAIT_COUNT    (${WAIT_COUNT}U)
<#if CLKA_OUTPUT>
/* CLKA${n0} outputs the operation clock */
#define _${ConfigurationName}_CLKA_OUTPUT    (1U)
</#if>
<#if UART_TRANSMIT>
/* Transmit end interrupt UARTA${n0}_TXI: priority level ${TxPriority} (0x${TxHexPriority}) */
#define _${ConfigurationName}_TX_PRIORITY    (${TxPriority}U)
<#if interruptTransmitTagVect>
/* Interrupt vector ${interruptTransmitTagVect}, CLIC interrupt number ${interruptTransmitTagClic} */
#define _${ConfigurationName}_TX_INTERRUPT_NUMBER    (${interruptTransmitTagClic}U)
</#if>
</#if>
<#if UART_RECEIVE>
/* Reception end interrupt UARTA${n0}_RXI: priority level ${RxPriority} (0x${RxHexPriority}) */
#define _${ConfigurationName}_RX_PRIORITY    (${RxPriority}U)
<#if interruptReceiveTagVect>
/* Interrupt vector ${interruptReceiveTagVect}, CLIC interrupt number ${interruptReceiveTagClic} */
#define _${ConfigurationName}_RX_INTERRUPT_NUMBER    (${interruptReceiveTagClic}U)
</#if>
<#if RX_ERROR_INT>
/* Reception error interrupt UARTA${n0}_ERI: priority level ${ErrorPriority} (0x${ErrorHexPriority}) */
#define _${ConfigurationName}_ERROR_PRIORITY    (${ErrorPriority}U)
<#if interruptErrorTagVect>
/* Interrupt vector ${interruptErrorTagVect}, CLIC interrupt number ${interruptErrorTagClic} */
#define _${ConfigurationName}_ERROR_INTERRUPT_NUMBER    (${interruptErrorTagClic}U)
</#if>
</#if>
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if UART_TRANSMIT>
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
<#if TX_INTERRUPT>
void r_${ConfigurationName}_interrupt_send(void);
</#if>
</#if>
<#if UART_RECEIVE>
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_receive(void);
<#if RX_ERROR_INT>
void r_${ConfigurationName}_interrupt_error(void);
</#if>
</#if>
<#if TX_CALLBACK>
void r_${ConfigurationName}_callback_sendend(void);
</#if>
<#if RX_CALLBACK>
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RX_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_error(uint8_t err_type);
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"

/* UART${n0} on SAU${sauUnit} */
/* Serial clock select register (SPS${sauUnit}): ${clockDivide}, cleared with ${clockDivideClear} */
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">
/* Transmission on SAU${Unit} channel ${Channel}: ${operationClock}, ${dataLength}, ${parity}, ${direction}, ${stopBit} */
/* Serial data register (SDR${Unit}${Channel}): transfer clock divider in bits 15 to 9 */
#define _${ConfigurationName}_TX_SDR_VALUE    (0x${SDR_VALUE}U)
/* Transmit end interrupt INTST${n0}: priority level ${TxPriority} (0x${TxHexPriority}) */
#define _${ConfigurationName}_TX_PRIORITY    (${TxPriority}U)
<#if interruptTransmitTagVect>
/* Interrupt vector ${interruptTransmitTagVect}, CLIC interrupt number ${interruptTransmitTagClic} */
#define _${ConfigurationName}_TX_INTERRUPT_NUMBER    (${interruptTransmitTagClic}U)
</#if>
<#else/>
/* Reception on SAU${Unit} channel ${Channel}: ${operationClock}, ${dataLength}, ${parity}, ${direction}, ${stopBit} */
/* Serial data register (SDR${Unit}${Channel}): transfer clock divider in bits 15 to 9 */
#define _${ConfigurationName}_RX_SDR_VALUE    (0x${SDR_VALUE}U)
/* Reception end interrupt INTSR${n0}: priority level ${RxPriority} (0x${RxHexPriority}) */
#define _${ConfigurationName}_RX_PRIORITY    (${RxPriority}U)
<#if interruptReceiveTagVect>
/* Interrupt vector ${interruptReceiveTagVect}, CLIC interrupt number ${interruptReceiveTagClic} */
#define _${ConfigurationName}_RX_INTERRUPT_NUMBER    (${interruptReceiveTagClic}U)
</#if>
<#if RX_ERROR_INT>
/* Reception error interrupt INTSRE${n0}: priority level ${ErrorPriority} (0x${ErrorHexPriority}) */
#define _${ConfigurationName}_ERROR_PRIORITY    (${ErrorPriority}U)
<#if interruptErrorTagVect>
/* Interrupt vector ${interruptErrorTagVect}, CLIC interrupt number ${interruptErrorTagClic} */
#define _${ConfigurationName}_ERROR_INTERRUPT_NUMBER    (${interruptErrorTagClic}U)
</#if>
</#if>
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if UART_TRANSMIT>
MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num);
void r_${ConfigurationName}_interrupt_send(void);
</#if>
<#if UART_RECEIVE>
MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_receive(void);
</#if>
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if RX_ERROR_INT>
void r_${ConfigurationName}_interrupt_error(void);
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
</#if>
</#foreach>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_uart.h"

/* RLIN3${n0} wake-up/baud rate selection register (RLN3${n0}LWBR): samplings and prescaler clock */
#define _${ConfigurationName}_BAUDRATE_PRESCALER    (${UART_NSPB} | ${UART_LPRS})
/* RLIN3${n0} baud rate prescaler 01 register (RLN3${n0}LBRP01) */
#define _${ConfigurationName}_BAUDRATE_PRESCALER_LBRP    (0x${UART_LBRP}U)
/* RLIN3${n0} mode register (RLN3${n0}LMD) */
#define _${ConfigurationName}_MODE    (_UART_MODE_SELECT<#if UART_NOISE_FILTER> | ${UART_NOISE_FILTER}</#if>)
/* RLIN3${n0} UART configuration register (RLN3${n0}LBFC) */
#define _${ConfigurationName}_CONFIGURATION    (${UART_LENGTH} | ${UART_DIRECTION} | ${UART_STOP} | ${UART_PARITY}<#if UART_RX_LEVEL> | ${UART_RX_LEVEL}</#if> | ${UART_TX_LEVEL})
/* INTRLIN3${n0}UR0 (transmission), INTRLIN3${n0}UR1 (reception end), INTRLIN3${n0}UR2 (status): EIINT channels */
#define _${ConfigurationName}_INTUR0_CHANNEL    (${INTRLIN3UR0_NUM}U)
#define _${ConfigurationName}_INTUR1_CHANNEL    (${INTRLIN3UR1_NUM}U)
#define _${ConfigurationName}_INTUR2_CHANNEL    (${INTRLIN3UR2_NUM}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if UART_TX == "enable">
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
void r_${ConfigurationName}_interrupt_send(void);
</#if>
<#if UART_RX == "enable">
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_receive(void);
void r_${ConfigurationName}_interrupt_error(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

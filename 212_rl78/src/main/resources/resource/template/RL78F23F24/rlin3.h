/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_rlin3_common.h"
#include "r_smc_interrupt.h"

/* RLIN3${n0} in UART mode: baud rate = fCLK / 2^LPRS / (LBRP + 1) / (NSPB + 1) */
#define _${ConfigurationName}_LWBR_VALUE    (${NSPB} | ${LPRS})
#define _${ConfigurationName}_LBRP_VALUE    (0x${LBRP}U)
#define _${ConfigurationName}_LMD_VALUE    (${noiseFilter} | _01_RLIN3_UART_MODE)
#define _${ConfigurationName}_LBFC_VALUE    (${txLevel} | ${rxLevel} | ${parity} | ${stopBit} | ${direction} | ${dataLength})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if RLIN3_TRANSMIT>
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
void r_${ConfigurationName}_interrupt_send(void);
<#if TX_CALLBACK>
void r_${ConfigurationName}_callback_sendend(void);
</#if>
</#if>
<#if RLIN3_RECEIVE>
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_receive(void);
void r_${ConfigurationName}_interrupt_error(void);
<#if RX_CALLBACK>
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RX_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_error(uint8_t err_type);
</#if>
</#if>

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"
#include "r_smc_interrupt.h"

/* UART${n0}: serial clock select (SPS) ${clockDivide}, SPS mask ${clockDivideClear} */
#define _${ConfigurationName}_SPS_VALUE    (${clockDivide})
<#if clockDivideClear == "Disable">
#define _${ConfigurationName}_SPS_MASK    (0x0000U)
<#else/>
#define _${ConfigurationName}_SPS_MASK    (${clockDivideClear})
</#if>
<#foreach var_function in getSubTag()>
<#if SDR_VALUE>
<#if n1 == "0">
/* Transmission on SAU${Unit} channel ${Channel} */
#define _${ConfigurationName}_TX_SMR_VALUE    (0x0020U | ${operationClock} | ${triggermode} | 0x0002U | ${transferMode})
#define _${ConfigurationName}_TX_SCR_VALUE    (0x8000U | ${parity} | ${direction} | ${stopBit} | ${dataLength})
#define _${ConfigurationName}_TX_SDR_VALUE    (0x${SDR_VALUE}U)
<#else/>
/* Reception on SAU${Unit} channel ${Channel} */
<#if RX_INVERTED>
#define _${ConfigurationName}_RX_SMR_VALUE    (0x0020U | ${operationClock} | ${triggermode} | 0x0040U | 0x0002U)
<#else/>
#define _${ConfigurationName}_RX_SMR_VALUE    (0x0020U | ${operationClock} | ${triggermode} | 0x0002U)
</#if>
#define _${ConfigurationName}_RX_SCR_VALUE    (0x4000U | ${parity} | ${direction} | ${stopBit} | ${dataLength})
#define _${ConfigurationName}_RX_SDR_VALUE    (0x${SDR_VALUE}U)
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
<#if n1 == "0">
<#if TX_CALLBACK>
void r_${ConfigurationName}_callback_sendend(void);
</#if>
<#else/>
<#if RX_ERROR_INT>
void r_${ConfigurationName}_interrupt_error(void);
</#if>
<#if RX_CALLBACK>
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RX_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_error(uint8_t err_type);
</#if>
</#if>
</#if>
</#foreach>

#endif

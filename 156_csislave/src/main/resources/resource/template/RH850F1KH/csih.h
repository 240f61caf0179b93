/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_csih.h"

/* CSIH${n0} as clocked serial slave on ${CSI_DEVICE} (${CSI_PIN_COUNT} pins): the master drives CSIH${n0}SC */
/* CSIH${n0} control register 1 (CSIH${n0}CTL1): interrupt timing, data consistency check, CS behavior, handshake, slave select */
#define _${ConfigurationName}_CONTROL1    (${CSI_CS_BEHAVIOR} | ${CSI_HANDSHAKE} | ${CSI_SLAVE_SELECT}<#if CSI_TX == "enable"> | ${CSI_INT_TIMING} | ${CSI_DATA_CHECK}</#if>)
/* CSIH${n0} configuration register 0 (CSIH${n0}CFG0): phase, direction, parity, ${CSI_LENGTH}-bit data (16 written as 0) */
#define _${ConfigurationName}_CONFIGURATION0    (${CSI_PHASE} | ${CSI_DIRECTION} | ${CSI_PARITY} | (((uint32_t)${CSI_LENGTH}U & 0x0FU) << 16U))
/* Interrupts of CSIH${n0}: EIINT channels on ${CSI_INTC} */
#define _${ConfigurationName}_INTIC_CHANNEL    (${CSI_INT_TIC}U)
#define _${ConfigurationName}_INTIR_CHANNEL    (${CSI_INT_TIR}U)
#define _${ConfigurationName}_INTIRE_CHANNEL    (${CSI_INT_TIRE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if CSI_TX == "enable">
<#if CSI_RX == "enable">
MD_STATUS R_${ConfigurationName}_Send_Receive(uint16_t * const tx_buf, uint16_t tx_num, uint16_t * const rx_buf);
<#else/>
MD_STATUS R_${ConfigurationName}_Send(uint16_t * const tx_buf, uint16_t tx_num);
</#if>
<#else/>
MD_STATUS R_${ConfigurationName}_Receive(uint16_t * const rx_buf, uint16_t rx_num);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
<#if CSI_TX == "enable">
<#if CSI_RX == "disable">
void r_${ConfigurationName}_interrupt_send(void);
</#if>
</#if>
<#if CSI_RX == "enable">
void r_${ConfigurationName}_interrupt_receive(void);
</#if>
void r_${ConfigurationName}_interrupt_error(void);

#endif

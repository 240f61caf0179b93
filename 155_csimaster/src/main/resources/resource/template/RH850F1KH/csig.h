/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_csig.h"

/* CSIG${n0} as clocked serial master on ${CSI_DEVICE} (${CSI_PIN_COUNT} pins): it drives CSIG${n0}SC */
/* CSIG${n0} control register 1 (CSIG${n0}CTL1): handshake, interrupt delay<#if CSI_TX == "enable">, interrupt timing, data consistency check</#if> */
#define _${ConfigurationName}_CONTROL1    (${CSI_HANDSHAKE} | ${CSI_INT_DELAY}<#if CSI_TX == "enable"> | ${CSI_INT_TIMING} | ${CSI_DATA_CHECK}</#if>)
/* CSIG${n0} control register 2 (CSIG${n0}CTL2): prescaler of the CSI clock (PRS, bits 15-13) and divisor K (BRS, bits 11-0) */
#define _${ConfigurationName}_PRESCALER    (0x${CSIG_PRS}U)
#define _${ConfigurationName}_BAUDRATE    (0x${CSIG_BRS}U)
/* CSIG${n0} configuration register 0 (CSIG${n0}CFG0): phase, direction, parity, ${CSIG_LENGTH}-bit data (16 written as 0) */
#define _${ConfigurationName}_CONFIGURATION0    (${CSIG_PHASE} | ${CSIG_DIRECTION} | ${CSIG_PARITY} | (((uint32_t)${CSIG_LENGTH}U & 0x0FU) << _CSIG_DATA_LENGTH_SHIFT))
/* Interrupts of CSIG${n0}: EIINT channels (INTCSIG${n0}IC and INTCSIG${n0}IR on ${CSI_INTC}, INTCSIG${n0}IRE on INTC2) */
#define _${ConfigurationName}_INTIC_CHANNEL    (${CSI_INT_TIC}U)
#define _${ConfigurationName}_INTIR_CHANNEL    (${CSI_INT_TIR}U)
#define _${ConfigurationName}_INTIRE_CHANNEL    (${CSI_INT_TIRE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if CSI_TX == "enable" && CSI_RX == "enable">
MD_STATUS R_${ConfigurationName}_Send_Receive(uint16_t * const tx_buf, uint16_t tx_num, uint16_t * const rx_buf);
<#else/>
<#if CSI_TX == "enable">
MD_STATUS R_${ConfigurationName}_Send(uint16_t * const tx_buf, uint16_t tx_num);
</#if>
<#if CSI_RX == "enable">
MD_STATUS R_${ConfigurationName}_Receive(uint16_t * const rx_buf, uint16_t rx_num);
</#if>
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */
#endif

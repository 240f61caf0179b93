/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_group = "BL0"/><#if n0 == "7" || n0 == "8" || n0 == "9" || n0 == "10" || n0 == "11"><#local var_group = "AL0"/></#if>

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_sci.h"

/* Clock synchronous mode, work mode: ${WorkMode} */
/* Bit rate register (BRR) */
#define _${ConfigurationName}_BRR_VALUE    (0x${BRR}U)
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
/* Modulation duty register (MDDR) */
#define _${ConfigurationName}_MDDR_VALUE    (0x${MDDR}U)
</#if>
<#if RX_TRIGGER_HEX>
/* Receive FIFO data trigger number */
#define _${ConfigurationName}_RX_TRIGGER_NUMBER    (0x${RX_TRIGGER_HEX}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if WorkMode != "RECEIVE">
MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num);
</#if>
<#if WorkMode != "TRANSMIT">
MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
<#if WorkMode == "TRANSRECV">
MD_STATUS R_${ConfigurationName}_Serial_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf, uint16_t rx_num);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
/* TEI${n0} and ERI${n0} are group ${var_group} sources (GRP${var_group} bits ${TEI_GROUP} and ${ERI_GROUP}); their handlers are called from the
   group ${var_group} interrupt handler */
<#if WorkMode != "RECEIVE">
void r_${ConfigurationName}_transmitend_interrupt(void);
</#if>
<#if WorkMode != "TRANSMIT">
<#if ERIEnable>
void r_${ConfigurationName}_receiveerror_interrupt(void);
</#if>
</#if>

#endif

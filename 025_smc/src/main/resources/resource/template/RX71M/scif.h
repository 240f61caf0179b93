/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_scifa.h"

/* SCIFA${n0} clock synchronous mode, work mode: ${WorkMode} */
/* Bit rate register (BRR) */
#define _${ConfigurationName}_BRR_VALUE    (${BRR}U)
<#if BRME == "_0004_SCIF_BIT_MODULATION_ENABLE">
/* Modulation duty register (MDDR) */
#define _${ConfigurationName}_MDDR_VALUE    (${MDDR}U)
</#if>
<#if RTDataNumValid>
/* Receive FIFO data trigger number */
#define _${ConfigurationName}_RX_TRIGGER_NUMBER    (0x${RX_TRIGGER_HEX}U)
</#if>
/* Wait time of one bit period for the transmission start (ICLK cycles / 5) */
#define _${ConfigurationName}_WAIT_TIME    (0x${WAIT_TIME}UL)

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
/* TEIF${n0}, ERIF${n0} and BRIF${n0} are group AL0 sources (GRPAL0 bits ${TEI_GROUP}, ${ERI_GROUP} and ${BRI_GROUP}); their handlers are
   called from the group AL0 interrupt handler */
<#if WorkMode != "RECEIVE">
void r_${ConfigurationName}_teif_interrupt(void);
</#if>
<#if WorkMode != "TRANSMIT">
void r_${ConfigurationName}_erif_interrupt(void);
void r_${ConfigurationName}_brif_interrupt(void);
</#if>

#endif

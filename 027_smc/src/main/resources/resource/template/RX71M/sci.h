/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_sci.h"

<#if SCI_MSS == "_00_SCI_SPI_MASTER">
/* Simple SPI mode, master */
/* Bit rate register (BRR) */
#define _${SCI_BRR}_${ConfigurationName}_BRR_VALUE    (0x${SCI_BRR}U)
<#if SCI_BRME == "_04_SCI_BIT_MODULATION_ENABLE">
/* Modulation duty register (MDDR) */
#define _${SCI_MDDR}_${ConfigurationName}_MDDR_VALUE    (0x${SCI_MDDR}U)
</#if>
<#else/>
/* Simple SPI mode, slave: the transfer clock comes in on SCK${n0} */
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if SCI_MODE == "TX">
MD_STATUS R_${ConfigurationName}_SPI_Send(uint8_t * const tx_buf, uint16_t tx_num);
<#else/>
MD_STATUS R_${ConfigurationName}_SPI_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
/* TEI${n0}<#if SCI_MODE != "TX"> and ERI${n0}</#if> are group ${GrpName} sources; their handlers are called from the group ${GrpName} interrupt handler */
void r_${ConfigurationName}_transmitend_interrupt(void);
<#if SCI_MODE != "TX">
void r_${ConfigurationName}_receiveerror_interrupt(void);
</#if>

#endif

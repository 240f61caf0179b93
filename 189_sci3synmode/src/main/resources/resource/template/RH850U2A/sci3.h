/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sci3.h"

#ifndef _SCI3_CLOCK_SYNCHRONOUS_MODE
#define _SCI3_CLOCK_SYNCHRONOUS_MODE    (0x80U) /* SCI3nSMR.CM: clock synchronous mode */
#define _SCI3_INTERNAL_SCK_OUTPUT       (0x00U) /* SCI3nSCR.CKE: internal clock, output on SCI3nSCK */
#define _SCI3_EXTERNAL_SCK_INPUT        (0x02U) /* SCI3nSCR.CKE: external clock input on SCI3nSCK */
#endif

/* SCI3${n0} serial mode register (SCI3${n0}SMR) */
#define _${ConfigurationName}_SMR    (${SCI3_CKS} | ${SCI3_DATALENGTH} | _SCI3_CLOCK_SYNCHRONOUS_MODE)
/* SCI3${n0} serial control register (SCI3${n0}SCR): transfer clock */
#define _${ConfigurationName}_SCR_CKE    (${SCI3_CLKSOURCE})
/* SCI3${n0} smart card mode register (SCI3${n0}SCMR): transfer direction, data invert */
#define _${ConfigurationName}_SCMR    (${SCI3_TRANSDIR} | ${SCI3_INVERT})
/* SCI3${n0} serial extended mode register (SCI3${n0}SEMR) */
<#if SCI3_BITRATEM == "enable">
#define _${ConfigurationName}_SEMR    (_SCI3_BIT_MODULATION_ENABLE)
<#else/>
#define _${ConfigurationName}_SEMR    (_SCI3_BIT_MODULATION_DISABLE)
</#if>
/* SCI3${n0} bit rate register (SCI3${n0}BRR) and modulation duty register (SCI3${n0}MDDR) */
#define _${ConfigurationName}_BRR    (0x${SCI3_BRR}U)
#define _${ConfigurationName}_MDDR    (0x${SCI3_MDDR}U)
<#if SCI3_RX == "enable">
/* INTSCI3${n0}ERI, INTSCI3${n0}RXI: EIINT channels */
#define _${ConfigurationName}_ERI_CHANNEL    (${SCI3_ERI_NUM}U)
#define _${ConfigurationName}_RXI_CHANNEL    (${SCI3_RXI_NUM}U)
</#if>
<#if SCI3_TX == "enable">
/* INTSCI3${n0}TXI, INTSCI3${n0}TEI: EIINT channels */
#define _${ConfigurationName}_TXI_CHANNEL    (${SCI3_TXI_NUM}U)
#define _${ConfigurationName}_TEI_CHANNEL    (${SCI3_TEI_NUM}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if SCI3_TX_ONLY == "enable">
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
<#else/>
<#if SCI3_RX_ONLY == "enable">
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
<#else/>
MD_STATUS R_${ConfigurationName}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf);
</#if>
</#if>
<#if SCI3_TX == "enable">
void r_${ConfigurationName}_interrupt_send(void);
void r_${ConfigurationName}_interrupt_sendend(void);
<#if SCI3_TRANSEND == "enable">
void r_${ConfigurationName}_callback_sendend(void);
</#if>
</#if>
<#if SCI3_RX == "enable">
void r_${ConfigurationName}_interrupt_receive(void);
void r_${ConfigurationName}_interrupt_error(void);
<#if SCI3_RECVEND == "enable">
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if SCI3_RECVERROR == "enable">
void r_${ConfigurationName}_callback_error(void);
</#if>
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_iica_common.h"

/* IICA0 master: SCLA0 on ${SCLA}, SDAA0 on ${SDAA} */
/* Control register 1 (IICCTL01): fMCK = PCLKB<#if IICA_FCLK2>/2 (PRS0 = 1)</#if><#if IICA_FAST>, fast mode (SMC0 = 1)</#if><#if IICA_DIGITAL>, digital filter on (DFC0 = 1)</#if> */
#define _${ConfigurationName}_CTL1_VALUE    (0x00U<#if IICA_FCLK2> | 0x01U</#if><#if IICA_FAST> | 0x08U</#if><#if IICA_DIGITAL> | 0x04U</#if>)
/* Low-level width (IICWL0) and high-level width (IICWH0) counts */
#define _${ConfigurationName}_WL_VALUE      (0x${IICA_WL}U)
#define _${ConfigurationName}_WH_VALUE      (0x${IICA_WH}U)
/* Own address (SVA0) */
#define _${ConfigurationName}_ADDRESS       (0x${IICA_ADDRESS}U)
/* Communication end interrupt IICA0_ENDI: priority level ${IICA_PRIORITY} (0x${IICA_HEX_PRIORITY}) */
#define _${ConfigurationName}_PRIORITY        (${IICA_PRIORITY}U)
<#if IICA_ENDI_VECT>
/* Interrupt vector ${IICA_ENDI_VECT}, CLIC interrupt number ${IICA_ENDI_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER    (${IICA_ENDI_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
MD_STATUS R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait);
MD_STATUS R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait);
void R_${ConfigurationName}_StopCondition(void);
void r_${ConfigurationName}_interrupt(void);
<#if IICA_TX_CALLBACK>
void r_${ConfigurationName}_callback_master_sendend(void);
</#if>
<#if IICA_RX_CALLBACK>
void r_${ConfigurationName}_callback_master_receiveend(void);
</#if>
<#if IICA_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_master_error(MD_STATUS flag);
</#if>
<#if IICA_ENHANCE_CALLBACK>
void r_${ConfigurationName}_callback_master_condition(void);
</#if>

#endif

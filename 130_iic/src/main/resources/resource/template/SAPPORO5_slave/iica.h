/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_iica_common.h"

/* IICA0 slave: SCLA0 on ${SCLA}, SDAA0 on ${SDAA} */
/* Control register 1 (IICCTL01): fMCK = PCLKB<#if IICA_FCLK2>/2 (PRS0 = 1)</#if><#if IICA_FAST>, fast mode (SMC0 = 1)</#if><#if IICA_DIGITAL>, digital filter on (DFC0 = 1)</#if> */
#define _${ConfigurationName}_CTL1_VALUE    (0x00U<#if IICA_FCLK2> | 0x01U</#if><#if IICA_FAST> | 0x08U</#if><#if IICA_DIGITAL> | 0x04U</#if>)
/* Low-level width (IICWL0) and high-level width (IICWH0) counts */
#define _${ConfigurationName}_WL_VALUE      (0x${IICA_WL}U)
#define _${ConfigurationName}_WH_VALUE      (0x${IICA_WH}U)
/* Slave address (SVA0) */
#define _${ConfigurationName}_ADDRESS       (0x${IICA_ADDRESS}U)
<#if IICA_WAKEUP>
/* Wakeup: an address match wakes the device from STOP mode (WUP0 = 1) */
#define _${ConfigurationName}_WAKEUP          (1U)
</#if>
/* Communication end interrupt IICA0_ENDI: priority level ${IICA_PRIORITY} (0x${IICA_HEX_PRIORITY}) */
#define _${ConfigurationName}_PRIORITY        (${IICA_PRIORITY}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt(void);
<#if IICA_TX_CALLBACK>
void r_${ConfigurationName}_callback_slave_sendend(void);
</#if>
<#if IICA_RX_CALLBACK>
void r_${ConfigurationName}_callback_slave_receiveend(void);
</#if>
<#if IICA_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_slave_error(MD_STATUS flag);
</#if>

#endif

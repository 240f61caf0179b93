/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* IICA${n0} slave: SCLA${n0} on ${SCLA}, SDAA${n0} on ${SDAA} */
/* Control register 1 (IICCTL${n0}1): fMCK = fCLK<#if IICA_FCLK2>/2 (PRS${n0} = 1)</#if><#if IICA_FAST>, fast mode (SMC${n0} = 1)</#if><#if IICA_DIGITAL>, digital filter on (DFC${n0} = 1)</#if> */
#define _${ConfigurationName}_CTL1_VALUE    (0x00U<#if IICA_FCLK2> | 0x01U</#if><#if IICA_DIGITAL> | 0x04U</#if><#if IICA_FAST> | 0x08U</#if>)
/* Low-level width (IICWL${n0}) and high-level width (IICWH${n0}) counts */
#define _${ConfigurationName}_WL_VALUE      (0x${IICA_WL}U)
#define _${ConfigurationName}_WH_VALUE      (0x${IICA_WH}U)
/* Slave address (SVA${n0}) */
#define _${ConfigurationName}_ADDRESS       (0x${IICA_ADDRESS}U)
/* Wakeup (WUP${n0}): 1 = address match wakes the CPU from STOP */
#define _${ConfigurationName}_WAKEUP        (<#if IICA_WAKEUP>1U<#else/>0U</#if>)
/* Communication end interrupt INTIICA${n0}: priority level ${PRIORITY} */
#define _${ConfigurationName}_PRIORITY      (${PRIORITY}U)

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

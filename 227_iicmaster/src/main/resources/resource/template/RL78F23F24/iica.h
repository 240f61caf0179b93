/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_iica_common.h"

/* IICA${n0} master: SCLA${n0} on ${SCLA}, SDAA${n0} on ${SDAA} */
/* Control register 1 (IICCTL${n0}1): fMCK = fCLK<#if IICA_FCLK2>/2 (PRS${n0} = 1)</#if><#if IICA_FAST>, fast mode (SMC${n0} = 1)</#if><#if IICA_DIGITAL>, digital filter on (DFC${n0} = 1)</#if> */
#define _${ConfigurationName}_CTL1_VALUE    (0x00U<#if IICA_FCLK2> | _01_IICA_FCLK_HALF</#if><#if IICA_FAST> | _08_IICA_FAST_MODE</#if><#if IICA_DIGITAL> | _04_IICA_FILTER_ON</#if>)
/* Low-level width (IICWL${n0}) and high-level width (IICWH${n0}) counts */
#define _${ConfigurationName}_WL_VALUE      (0x${IICA_WL}U)
#define _${ConfigurationName}_WH_VALUE      (0x${IICA_WH}U)
/* Own address (SVA${n0}) */
#define _${ConfigurationName}_ADDRESS       (0x${IICA_ADDRESS}U)
/* Wait count after enabling the operation (stabilization) */
#define _${ConfigurationName}_WAIT_COUNT    (${IICA_WAIT}U)
/* Communication end interrupt INTIICA${n0}: priority level ${PRIORITY} */
#define _${ConfigurationName}_PRIORITY      (${PRIORITY}U)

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

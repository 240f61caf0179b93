/***********************************************************************************************************************
* File Name        : Config_IICA0.h
* Description      : This file implements device driver for Config_IICA0.
***********************************************************************************************************************/

#ifndef CFG_Config_IICA0_H
#define CFG_Config_IICA0_H

#include "r_cg_macrodriver.h"
#include "r_cg_iica_common.h"

/* IICA0 master: SCLA0 on P108, SDAA0 on P109 */
/* Control register 1 (IICCTL01): fMCK = PCLKB/2 (PRS0 = 1), fast mode (SMC0 = 1) */
#define _Config_IICA0_CTL1_VALUE    (0x00U | 0x01U | 0x08U)
/* Low-level width (IICWL0) and high-level width (IICWH0) counts */
#define _Config_IICA0_WL_VALUE      (0x15U)
#define _Config_IICA0_WH_VALUE      (0x14U)
/* Own address (SVA0) */
#define _Config_IICA0_ADDRESS       (0x50U)
/* Communication end interrupt IICA0_ENDI: priority level 5 (0xAF) */
#define _Config_IICA0_PRIORITY        (5U)
/* Interrupt vector 4, CLIC interrupt number 23 */
#define _Config_IICA0_INTERRUPT_NUMBER    (23U)

void R_Config_IICA0_Create(void);
void R_Config_IICA0_Stop(void);
void R_Config_IICA0_Create_UserInit(void);
MD_STATUS R_Config_IICA0_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait);
MD_STATUS R_Config_IICA0_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait);
void R_Config_IICA0_StopCondition(void);
void r_Config_IICA0_interrupt(void);
void r_Config_IICA0_callback_master_sendend(void);
void r_Config_IICA0_callback_master_receiveend(void);
void r_Config_IICA0_callback_master_error(MD_STATUS flag);

#endif

/***********************************************************************************************************************
* File Name        : Config_IIC00.h
* Description      : This file implements device driver for Config_IIC00.
***********************************************************************************************************************/

#ifndef CFG_Config_IIC00_H
#define CFG_Config_IIC00_H

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"

/* Simplified I2C on SAU0 channel 0 */
/* Serial clock select register (SPS0) field: _0020_SAU_CKM1_PCLKB_2 */
/* Serial mode register (SMR): simplified I2C mode, operation clock bits 0x8000 */
#define _Config_IIC00_SMR_VALUE    (0x0024U | 0x8000U)
/* Serial data register (SDR): transfer clock divider in bits 15 to 9 */
#define _Config_IIC00_SDR_VALUE    (0x1200U)
/* Wait counts for the start and stop conditions, from ICLK */
#define _Config_IIC00_WAIT_COUNT    (54U)
#define _Config_IIC00_WAIT_COUNT2   (214U)
/* Transfer end interrupt SAU0_ENDI0: priority level 3 (0xCF) */
#define _Config_IIC00_PRIORITY      (3U)
/* Interrupt vector 8, CLIC interrupt number 27 */
#define _Config_IIC00_INTERRUPT_NUMBER    (27U)

void R_Config_IIC00_Create(void);
void R_Config_IIC00_Start(void);
void R_Config_IIC00_Stop(void);
void R_Config_IIC00_Create_UserInit(void);
void R_Config_IIC00_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num);
void R_Config_IIC00_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num);
void R_Config_IIC00_StartCondition(void);
void R_Config_IIC00_StopCondition(void);
void r_Config_IIC00_interrupt(void);
void r_Config_IIC00_callback_master_sendend(void);
void r_Config_IIC00_callback_master_receiveend(void);
void r_Config_IIC00_callback_master_error(MD_STATUS flag);
void r_Config_IIC00_callback_master_condition(void);

#endif

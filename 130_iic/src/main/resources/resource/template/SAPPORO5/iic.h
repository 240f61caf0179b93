/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"

/* Simplified I2C on SAU${sauUnit} channel ${sauChannel} */
/* Serial clock select register (SPS${sauUnit}) field: ${IIC_SPS} */
/* Serial mode register (SMR): simplified I2C mode, operation clock bits<#if IIC_CKS> 0x${IIC_CKS}</#if> */
#define _${ConfigurationName}_SMR_VALUE    (0x0024U<#if IIC_CKS> | 0x${IIC_CKS}U</#if>)
/* Serial data register (SDR): transfer clock divider in bits 15 to 9 */
#define _${ConfigurationName}_SDR_VALUE    (0x${IIC_SDR}U)
/* Wait counts for the start and stop conditions, from ICLK */
#define _${ConfigurationName}_WAIT_COUNT    (${IIC_WAIT_TIME}U)
#define _${ConfigurationName}_WAIT_COUNT2   (${IIC_WAIT_TIME2}U)
/* Transfer end interrupt SAU${sauUnit}_ENDI${sauChannel}: priority level ${IIC_PRIORITY} (0x${IIC_HEX_PRIORITY}) */
#define _${ConfigurationName}_PRIORITY      (${IIC_PRIORITY}U)
<#if IIC_ENDI_VECT>
/* Interrupt vector ${IIC_ENDI_VECT}, CLIC interrupt number ${IIC_ENDI_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER    (${IIC_ENDI_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num);
void R_${ConfigurationName}_StartCondition(void);
void R_${ConfigurationName}_StopCondition(void);
void r_${ConfigurationName}_interrupt(void);
<#if IIC_TX_CALLBACK>
void r_${ConfigurationName}_callback_master_sendend(void);
</#if>
<#if IIC_RX_CALLBACK>
void r_${ConfigurationName}_callback_master_receiveend(void);
</#if>
<#if IIC_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_master_error(MD_STATUS flag);
</#if>
<#if IIC_ENHANCE_CALLBACK>
void r_${ConfigurationName}_callback_master_condition(void);
</#if>

#endif

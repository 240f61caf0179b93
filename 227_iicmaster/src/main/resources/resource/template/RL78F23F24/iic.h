/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"

/* Simplified I2C IIC${n0}${n1} master on SAU${sauUnit} channel ${sauChannel} */
/* Serial clock select (SPS${sauUnit}): ${clockDivide}, keeping the other operation clock's field */
#define _${ConfigurationName}_SPS_VALUE    (${clockDivide})
#define _${ConfigurationName}_SPS_MASK     (${spsClear})
/* Serial mode (SMR${sauUnit}${sauChannel}): operation clock, simplified I2C mode (MD = 010B), transfer end interrupt */
#define _${ConfigurationName}_SMR_VALUE    (0x0020U | ${operationClock} | 0x0004U)
/* Communication setting (SCR${sauUnit}${sauChannel}): no parity, MSB first, 1 stop bit, 8-bit data */
#define _${ConfigurationName}_SCR_VALUE    (0x0017U)
/* Transfer clock (SDR${sauUnit}${sauChannel} bits 15 to 9) */
#define _${ConfigurationName}_SDR_VALUE    (0x${sdrValue}U)
/* Wait counts for the start condition (5 us) and the stop condition (20 us) */
#define _${ConfigurationName}_WAIT_START   (${waitingTime}U)
#define _${ConfigurationName}_WAIT_STOP    (${waitingTime2}U)
/* Transfer end interrupt INTIIC${n0}${n1}: priority level ${PRIORITY} */
#define _${ConfigurationName}_PRIORITY     (${PRIORITY}U)
/* Status passed to the error callback when the slave gives no ACK */
#define _${ConfigurationName}_STATUS_NACK  ((MD_STATUS)0x03U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
void R_${ConfigurationName}_StartCondition(void);
void R_${ConfigurationName}_StopCondition(void);
MD_STATUS R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num);
MD_STATUS R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num);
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

#endif

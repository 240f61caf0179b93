/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_riic.h"

/* Transfer rate: internal reference clock (RIIC${n0}MR1.CKS) and SCL low width for data setup (RIIC${n0}BRL) */
#define _${ConfigurationName}_CLOCK_SELECTION          (${CKS})
#define _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD     (_RIIC_BR_UPPER_BITS | 0x${ICBRL}UL)
/* Slave addresses 0-2 (RIIC${n0}SARLy/SARUy): address value and format */
#define _${ConfigurationName}_SLAVE_ADDRESS0           (0x${SARL0}UL)
#define _${ConfigurationName}_SLAVE_ADDRESS1           (0x${SARL1}UL)
#define _${ConfigurationName}_SLAVE_ADDRESS2           (0x${SARL2}UL)
#define _${ConfigurationName}_ADDRESS_FORMAT0          (${FS0})
#define _${ConfigurationName}_ADDRESS_FORMAT1          (${FS1})
#define _${ConfigurationName}_ADDRESS_FORMAT2          (${FS2})
/* RIIC${n0} slave address enable register (RIIC${n0}SER) */
#define _${ConfigurationName}_SLAVE_ADDRESS_ENABLE     (${SAR0E} | ${SAR1E} | ${SAR2E} | ${GCAE} | ${DIDE})
/* RIIC${n0} mode register 2 (RIIC${n0}MR2): SDA output delay and timeout detection */
#define _${ConfigurationName}_MODE2    (${SDDL} | ${DLCS} | ${TMOLH} | ${TMOS})
/* RIIC${n0} mode register 3 (RIIC${n0}MR3): noise filter stage */
#define _${ConfigurationName}_MODE3    (${NF})
/* RIIC${n0} function enable register (RIIC${n0}FER) */
#define _${ConfigurationName}_FUNCTION    (_RIIC_SCL_SYNC_CIRCUIT_USED | ${NFE} | ${NACKE} | ${NALE} | ${MALE} | ${TMOE})
/* RIIC${n0} interrupt enable register (RIIC${n0}IER) */
#define _${ConfigurationName}_INTERRUPT    (_RIIC_TRANSMIT_DATA_EMPTY_INTERRUPT_ENABLE | _RIIC_TRANSMIT_END_INTERRUPT_ENABLE | _RIIC_RECEIVE_DATA_FULL_INTERRUPT_ENABLE | _RIIC_STOP_CONDITION_INTERRUPT_ENABLE | ${NAKIE} | ${ALIE} | ${TMOIE})
/* RIIC${n0}SCL on ${RIICSCL} and RIIC${n0}SDA on ${RIICSDA} (open-drain) */
/* INTRIIC${n0}EE, INTRIIC${n0}RI, INTRIIC${n0}TI, INTRIIC${n0}TEI: EIINT channels */
#define _${ConfigurationName}_INTEE_CHANNEL     (${interruptEE_numb}U)
#define _${ConfigurationName}_INTRI_CHANNEL     (${interruptRI_numb}U)
#define _${ConfigurationName}_INTTI_CHANNEL     (${interruptTI_numb}U)
#define _${ConfigurationName}_INTTEI_CHANNEL    (${interruptTEI_numb}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_error(void);
void r_${ConfigurationName}_interrupt_receive(void);
void r_${ConfigurationName}_interrupt_transmit(void);
void r_${ConfigurationName}_interrupt_transmitend(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

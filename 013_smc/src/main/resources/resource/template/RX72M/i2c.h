/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_riic.h"

/* Transfer rate: internal reference clock (ICMR1.CKS) and SCL low/high widths (ICBRL, ICBRH) */
#define _${ConfigurationName}_IIC_CKS       (${CKS})
#define _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD     (0x${ICBRL}U)
#define _${ConfigurationName}_SCL_HIGH_LEVEL_PERIOD    (0x${ICBRH}U)
#define _${ConfigurationName}_ADDRESS_10BIT_MASK       (0x0400U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
MD_STATUS R_${ConfigurationName}_Master_Send(uint16_t adr, uint8_t * const tx_buf, uint16_t tx_num);
MD_STATUS R_${ConfigurationName}_Master_Receive(uint16_t adr, uint8_t * const rx_buf, uint16_t rx_num);
void R_${ConfigurationName}_IIC_StartCondition(void);
void R_${ConfigurationName}_IIC_StopCondition(void);
void R_${ConfigurationName}_Create_UserInit(void);
/* Group BL1 sources TEI${n0} and EEI${n0}, called from the group BL1 interrupt handler */
void r_${ConfigurationName}_transmitend_interrupt(void);
void r_${ConfigurationName}_error_interrupt(void);

#endif

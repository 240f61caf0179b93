/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_sci.h"

/* Transfer rate: clock select (SMR.CKS), bit rate (BRR) and modulation duty (MDDR) */
#define _${ConfigurationName}_CKS                (${CKS})
#define _${ConfigurationName}_BRR                (${BRR}U)
#define _${ConfigurationName}_MDDR               (${MDDR}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_IIC_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_IIC_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num);
void R_${ConfigurationName}_IIC_StartCondition(void);
void R_${ConfigurationName}_IIC_StopCondition(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_riic.h"

/* Transfer rate: internal reference clock (ICMR1.CKS) and SCL low/high widths (ICBRL, ICBRH) */
#define _${ConfigurationName}_IIC_CKS                  (${CKS})
#define _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD     (0x${ICBRL}U)
#define _${ConfigurationName}_SCL_HIGH_LEVEL_PERIOD    (0x${ICBRH}U)

/* Slave addresses: SARLy and SARUy values */
#define _${ConfigurationName}_SARL0                    (${ADDRESS0})
#define _${ConfigurationName}_SARU0                    (${PARTADDRESS0})
#define _${ConfigurationName}_SARL1                    (${ADDRESS1})
#define _${ConfigurationName}_SARU1                    (${PARTADDRESS1})
#define _${ConfigurationName}_SARL2                    (${ADDRESS2})
#define _${ConfigurationName}_SARU2                    (${PARTADDRESS2})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

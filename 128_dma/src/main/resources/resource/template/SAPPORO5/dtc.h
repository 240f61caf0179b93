/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dtc.h"

/* DTC vector table base address (DTCVBR) */
#define _${ConfigurationName}_VECTOR_BASE_ADDRESS    (${dtcBaseAddress}U)
/* Vector table entry of the activation source ${dtcSourceVectName} (vector ${dtcSourceVecNum}) */
#define _${ConfigurationName}_VECTOR_ADDRESS         (${dtcActAddress}U)
/* Transfer data read skip (DTCCR.RRS) */
#define _${ConfigurationName}_DTCCR_VALUE            (0x${DTC_RRS}U)
/* Number of transfers in the chain */
#define _${ConfigurationName}_CHAIN_LENGTH           (${dtcTransferChainLength}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
void r_dtc_interrupt(void);

#endif

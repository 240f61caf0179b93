/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_dtc.h"

/* DTC vector table base address (DTCVBR), in ${dtcVectAddressArea} */
#define _DTC_VECTOR_TABLE_ADDRESS                   (${dtcBaseAddress}UL)
/* DTC vector table entry of the activation source ${dtcSourceVectName} (vector ${dtcSourceVecNum}): base + 4 x ${dtcSourceVecNum} */
#define _DTC_VECTOR${dtcSourceVecNum}_ADDRESS                   (${dtcActAddress}UL)
/* Number of transfer information sets in the chain */
#define _DTC_VECTOR${dtcSourceVecNum}_CHAIN_LENGTH              (${dtcTransferChainLength}U)
${}
<#if ADDRESS_MODE == "FULL">
extern volatile st_dtc_data_t dtc_transferdata_vector${dtcSourceVecNum}[_DTC_VECTOR${dtcSourceVecNum}_CHAIN_LENGTH];
<#else/>
extern volatile st_dtc_short_data_t dtc_transferdata_vector${dtcSourceVecNum}[_DTC_VECTOR${dtcSourceVecNum}_CHAIN_LENGTH];
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

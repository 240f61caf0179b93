/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_sci.h"

/* Work mode: ${WorkMode} */
/* Bit rate register (BRR) */
#define _${ConfigurationName}_BRR_VALUE    (0x${BRR}U)
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
/* Modulation duty register (MDDR) */
#define _${ConfigurationName}_MDDR_VALUE    (0x${MDDR}U)
</#if>
<#if WorkMode == "MULRV" || WorkMode == "MULBOTH">
/* Multi-processor ID of this station */
#define _${ConfigurationName}_MULTI_ID    (0x${MultiID}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if WorkMode != "RV" && WorkMode != "MULRV">
MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num);
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">
MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

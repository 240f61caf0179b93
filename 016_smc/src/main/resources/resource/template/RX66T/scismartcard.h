/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_sci.h"

/* Smart card interface mode, transfer mode: ${WorkMode} */
/* Bit rate register (BRR) */
#define _${ConfigurationName}_BRR_VALUE    (0x${BRR}U)
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
/* Modulation duty register (MDDR) */
#define _${ConfigurationName}_MDDR_VALUE    (0x${MDDR}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if WorkMode != "Reception">
MD_STATUS R_${ConfigurationName}_SmartCard_Send(uint8_t * const tx_buf, uint16_t tx_num);
</#if>
<#if WorkMode != "Transmission">
MD_STATUS R_${ConfigurationName}_SmartCard_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
<#if WorkMode != "Transmission">
<#if ERIEnable>
/* ERI${n0} is a group ${GrpName} source (bit ${ERIGrpNo}); its handler is called from the group ${GrpName} interrupt handler */
void r_${ConfigurationName}_receiveerror_interrupt(void);
</#if>
</#if>

#endif

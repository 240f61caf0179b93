/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_rspi.h"

<#if RSPI_SPBR>
/* Bit rate register (SPBR) */
#define _${ConfigurationName}_DIVISOR    (0x${RSPI_SPBR}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if RSPI_TXMD == "_02_RSPI_TRANSMIT_ONLY">
MD_STATUS R_${ConfigurationName}_Send(uint32_t * const tx_buf, uint16_t tx_num);
<#else/>
MD_STATUS R_${ConfigurationName}_Send_Receive(uint32_t * const tx_buf, uint16_t tx_num, uint32_t * const rx_buf);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
<#if SPEI_EN>
void r_${ConfigurationName}_error_interrupt(void);
</#if>
<#if RSPI_MSTR == "_08_RSPI_MASTER_MODE">
void r_${ConfigurationName}_idle_interrupt(void);
</#if>

#endif

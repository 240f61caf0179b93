/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sau_common.h"
#include "r_smc_interrupt.h"

/* CSI${n2} on SAU${n0} channel ${n1} */
<#if SPS_VALUE>
/* Serial clock select register (SPS${n0}): prescaler field of the operation clock, values in r_cg_sau.h */
#define _${ConfigurationName}_SPS_VALUE    (${SPS_VALUE})
#define _${ConfigurationName}_SPS_MASK    (<#if SMR_CKS == "8000">0x00F0U<#else/>0x000FU</#if>)
</#if>
/* Serial mode register (SMR${n0}${n1}): operation clock, transfer clock source, CSI mode, interrupt source */
#define _${ConfigurationName}_SMR_VALUE    (0x0020U | 0x${SMR_CKS}U | 0x${SMR_CCS}U | 0x${SMR_MD0}U)
/* Serial communication operation setting register (SCR${n0}${n1}): transfer direction, data timing, bit order, data length */
#define _${ConfigurationName}_SCR_VALUE    (0x${SCR_TRX}U | 0x${SCR_TIMING}U | 0x${SCR_DIR}U | 0x${SCR_DLS}U)
/* Serial data register (SDR${n0}${n1}): transfer clock divider in bits 15 to 9 */
#define _${ConfigurationName}_SDR_VALUE    (0x${SDR_VALUE}U)
/* Channel ${n1} bit of SS${n0}, ST${n0}, SOE${n0} and SO${n0} (data output), and its clock output bit of SO${n0} */
#define _${ConfigurationName}_CHANNEL_BIT    (0x${CHANNEL_BIT}U)
#define _${ConfigurationName}_CKO_BIT    (0x${CKO_BIT}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TRANSMIT && RECEIVE>
MD_STATUS R_${ConfigurationName}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf);
<#else/>
<#if TRANSMIT>
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
</#if>
<#if RECEIVE>
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
</#if>
</#if>
void r_${ConfigurationName}_interrupt(void);
<#if TRANSMIT && TX_CALLBACK>
void r_${ConfigurationName}_callback_sendend(void);
</#if>
<#if RECEIVE && RX_CALLBACK>
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RECEIVE && ERROR_CALLBACK>
void r_${ConfigurationName}_callback_error(uint8_t err_type);
</#if>

#endif

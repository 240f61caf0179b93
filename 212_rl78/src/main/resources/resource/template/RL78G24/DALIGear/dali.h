/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_dali_common.h"
#include "r_smc_interrupt.h"

/* DALI control gear on UART0 (SAU0 channels 0 and 1) */
#define _${ConfigurationName}_SPS_VALUE          (0x${clockSelect}U)    /* operation clock */
#define _${ConfigurationName}_DATA_LENGTH        (${dataLength}U)    /* transmit data length in bits */
#define _${ConfigurationName}_BAUDRATE_VALUE     (0x${BAUDRATE}U)    /* 1200 bps divider */
#define _${ConfigurationName}_WAIT_COUNT         (${WAIT_COUNT}U)
<#if LOW_WIDTH>
#define _${ConfigurationName}_TXD_LOW_WIDTH      (0x${LOW_WIDTH}U)    /* DALITxD0 low level width */
</#if>
<#if RXD_WIDTH>
#define _${ConfigurationName}_RXD_EXT_WIDTH      (0x${RXD_WIDTH}U)    /* DALIRxD0 extended width */
<#if RXD_LEVEL_HIGH>
#define _${ConfigurationName}_RXD_CORRECT_HIGH   (1U)
</#if>
</#if>
<#if STBLA>
#define _${ConfigurationName}_SAMPLING_ADJUST    (1U)
</#if>
<#if SAMPLING_EXTENDED>
#define _${ConfigurationName}_SAMPLING_EXTENDED  (1U)
</#if>
<#if MFE_DETECT>
#define _${ConfigurationName}_MFE_DETECT         (1U)
</#if>
<#if BTV_ENABLE>
/* bit timing violation thresholds VT1 to VT6 */
<#if BTV_DETECT>
#define _${ConfigurationName}_BTV_DETECT         (1U)
<#else/>
#define _${ConfigurationName}_BTV_DETECT         (0U)
</#if>
<#if BTVT1_USED>
#define _${ConfigurationName}_BTVT1_USED         (1U)
<#else/>
#define _${ConfigurationName}_BTVT1_USED         (0U)
</#if>
#define _${ConfigurationName}_VT1_VALUE          (0x${VT1}U)
#define _${ConfigurationName}_VT2_VALUE          (0x${VT2}U)
#define _${ConfigurationName}_VT3_VALUE          (0x${VT3}U)
#define _${ConfigurationName}_VT4_VALUE          (0x${VT4}U)
#define _${ConfigurationName}_VT5_VALUE          (0x${VT5}U)
#define _${ConfigurationName}_VT6_VALUE          (0x${VT6}U)
</#if>
/* interrupt priorities (0: highest) */
#define _${ConfigurationName}_INTSDD_PRIORITY    (${INTSDD_PRIORITY}U)
<#if INTFED_ENABLE>
#define _${ConfigurationName}_INTFED_PRIORITY    (${INTFED_PRIORITY}U)
</#if>
<#if INTBPD_ENABLE>
#define _${ConfigurationName}_INTBPD_PRIORITY    (${INTBPD_PRIORITY}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num);
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_interrupt_send(void);
void r_${ConfigurationName}_interrupt_receive(void);
<#if INTED_ENABLE>
void r_${ConfigurationName}_interrupt_error(void);
</#if>
<#if TX_CALLBACK>
void r_${ConfigurationName}_callback_sendend(void);
</#if>
<#if RX_CALLBACK>
void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RX_ERROR_CALLBACK>
void r_${ConfigurationName}_callback_error(void);
</#if>

#endif

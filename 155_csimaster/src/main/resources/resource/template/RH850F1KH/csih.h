/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_csih.h"

/* CSIH${n0} on ${CSI_DEVICE} (${CSI_PIN_COUNT} pins): chip selects TCSS0-TCSS${CSIH_CHIP_MAX} (mask 0x${CSIH_CHIP_SUM}) */
#define _${ConfigurationName}_CHIPSELECT_MASK    (0x${CSIH_CHIP_SUM}U)
/* Control register 1 (CSIH${n0}CTL1): handshake, CS behavior, interrupt timing and delay, chip select levels */
#define _${ConfigurationName}_CONTROL1    (${CSI_HANDSHAKE} | ${CSIH_CS_BEHAVIOR} | ${CSI_INT_TIMING} | ${CSI_INT_DELAY})
<#if CSIH_CHIP_LEVEL != "Disable">
#define _${ConfigurationName}_CHIPSELECT_LEVEL    (${CSIH_CHIP_LEVEL})
<#else/>
#define _${ConfigurationName}_CHIPSELECT_LEVEL    (0x00000000UL)
</#if>
<#if CSI_DATA_CHECK>
/* Data consistency check */
#define _${ConfigurationName}_DATA_CHECK    (${CSI_DATA_CHECK})
</#if>
/* Control register 2 (CSIH${n0}CTL2): prescaler of the CSI clock (PRS, bits 15-13) */
#define _${ConfigurationName}_PRESCALER    (0x${CSIH_PRS}U)
/* Baud rate registers (CSIH${n0}BRS0-3): divisor K of each transfer rate */
#define _${ConfigurationName}_BAUDRATE0    (0x${CSIH_BRS0}U)
#define _${ConfigurationName}_BAUDRATE1    (0x${CSIH_BRS1}U)
#define _${ConfigurationName}_BAUDRATE2    (0x${CSIH_BRS2}U)
#define _${ConfigurationName}_BAUDRATE3    (0x${CSIH_BRS3}U)
/* Interrupts of CSIH${n0} on ${CSI_INTC}: EIINT channels */
#define _${ConfigurationName}_INTTIC_CHANNEL    (${CSI_INT_TIC}U)
#define _${ConfigurationName}_INTTIR_CHANNEL    (${CSI_INT_TIR}U)
#define _${ConfigurationName}_INTTIRE_CHANNEL    (${CSI_INT_TIRE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if CSI_TX == "enable" && CSI_RX == "enable">
MD_STATUS R_${ConfigurationName}_Send_Receive(uint16_t * const tx_buf, uint16_t tx_num, uint16_t * const rx_buf, uint32_t chip_id);
<#else/>
<#if CSI_TX == "enable">
MD_STATUS R_${ConfigurationName}_Send(uint16_t * const tx_buf, uint16_t tx_num, uint32_t chip_id);
</#if>
<#if CSI_RX == "enable">
MD_STATUS R_${ConfigurationName}_Receive(uint16_t * const rx_buf, uint16_t rx_num, uint32_t chip_id);
</#if>
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */
#endif

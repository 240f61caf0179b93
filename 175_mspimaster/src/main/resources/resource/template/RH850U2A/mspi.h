/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_mspi.h"
#include "r_cg_mspi_common.h"

/* MSPI${n0} control register 1 (MSPI${n0}CTL1): master, clock default level, loop-back, sampling, consistency check */
<#if MSPI_CONSISTENCY>
#define _${ConfigurationName}_UNIT_CONTROL1    (_MSPI_MASTER_MODE | ${MSPI_CLOCK_LEVEL} | ${MSPI_LOOPBACK}<#if MSPI_SAMPLING> | ${MSPI_SAMPLING}</#if> | ${MSPI_CONSISTENCY})
<#else/>
#define _${ConfigurationName}_UNIT_CONTROL1    (_MSPI_MASTER_MODE | ${MSPI_CLOCK_LEVEL} | ${MSPI_LOOPBACK}<#if MSPI_SAMPLING> | ${MSPI_SAMPLING}</#if>)
</#if>
/* MSPI${n0}CTL1: polarity of the chip selects in use */
#define _${ConfigurationName}_CS_POLARITY    (0x00000000UL<#if CS0_USE == "enable"> | ${CS0_LEVEL}</#if><#if CS1_USE == "enable"> | ${CS1_LEVEL}</#if><#if CS2_USE == "enable"> | ${CS2_LEVEL}</#if><#if CS3_USE == "enable"> | ${CS3_LEVEL}</#if><#if CS4_USE == "enable"> | ${CS4_LEVEL}</#if><#if CS5_USE == "enable"> | ${CS5_LEVEL}</#if><#if CS6_USE == "enable"> | ${CS6_LEVEL}</#if><#if CS7_USE == "enable"> | ${CS7_LEVEL}</#if>)
/* MSPI${n0} control register 2 (MSPI${n0}CTL2): MSPI${n0}SO (${MSPI_SC_PORT} carries MSPI${n0}SC) in idle state */
#define _${ConfigurationName}_UNIT_CONTROL2    (${MSPI_SO_IDLE})
/* Channel ${n1} configuration 0 (MSPI${n0}CFG0${n1}): transfer mode, ${MSPI_CHANNEL_MODE} mode */
<#if MSPI_CHANNEL_MODE == "fifo">
#define _${ConfigurationName}_CONFIGURATION0    (_MSPI_FIFO_MODE<#if MSPI_TX == "enable"> | _MSPI_TRANSMISSION</#if><#if MSPI_RX == "enable"> | _MSPI_RECEPTION</#if> | ${MSPI_STAGE_SIZE})
</#if>
<#if MSPI_CHANNEL_MODE == "buffer">
#define _${ConfigurationName}_CONFIGURATION0    (_MSPI_BUFFER_MODE<#if MSPI_TX == "enable"> | _MSPI_TRANSMISSION</#if><#if MSPI_RX == "enable"> | _MSPI_RECEPTION</#if>)
</#if>
<#if MSPI_CHANNEL_MODE == "direct">
#define _${ConfigurationName}_CONFIGURATION0    (_MSPI_DIRECT_MODE<#if MSPI_TX == "enable"> | _MSPI_TRANSMISSION</#if><#if MSPI_RX == "enable"> | _MSPI_RECEPTION</#if>)
</#if>
/* Channel ${n1} configuration 1 (MSPI${n0}CFG1${n1}): data phase, direction, parity */
#define _${ConfigurationName}_CONFIGURATION1    (${MSPI_PHASE} | ${MSPI_DIRECTION} | ${MSPI_PARITY})
/* Channel ${n1} configuration 2 (MSPI${n0}CFG2${n1}): prescaler and clock divider CDIV of the transfer rate */
#define _${ConfigurationName}_PRESCALER    (${MSPI_PRCS})
#define _${ConfigurationName}_CLOCK_DIVIDER    (0x${MSPI_CDIV}U)
/* Channel ${n1} frame length (MSPI${n0}CFG3${n1}): ${MSPI_FRAME_BITS} bits */
#define _${ConfigurationName}_FRAME_LENGTH    (0x${MSPI_FRAME_LENGTH}U)
/* Channel ${n1} frame count (MSPI${n0}CFSET${n1}) */
#define _${ConfigurationName}_FRAME_COUNT    (0x${MSPI_FRAME_COUNT}U)
/* Channel ${n1} setup, hold, idle and inter-data times (MSPI${n0}SEUP${n1}, HOLD${n1}, IDLE${n1}, INDA${n1}) in MSPI clock cycles */
#define _${ConfigurationName}_SETUP_TIME    (0x${MSPI_SETUP_TIME}U)
#define _${ConfigurationName}_HOLD_TIME    (0x${MSPI_HOLD_TIME}U)
#define _${ConfigurationName}_IDLE_TIME    (0x${MSPI_IDLE_TIME}U)
#define _${ConfigurationName}_INTER_DATA_TIME    (0x${MSPI_INTER_TIME}U)
/* Channel ${n1} RAM start address (MSPI${n0}RASTAD${n1}) and the padding after its data area */
#define _${ConfigurationName}_RAM_START_ADDRESS    (0x${MSPI_START_ADDRESS}U)
#define _${ConfigurationName}_RAM_OFFSET    (${MSPI_RAM_OFFSET})
/* Channel ${n1} hardware trigger (MSPI${n0}SSEL${n1}) */
#define _${ConfigurationName}_HW_TRIGGER    (${MSPI_HW_TRIGGER})
/* Unit interrupts INTMSPI${n0}TX, INTMSPI${n0}RX, INTMSPI${n0}FE, INTMSPI${n0}ERR: EIINT channels */
#define _${ConfigurationName}_INTTX_CHANNEL    (${INTMSPITX_NUM}U)
#define _${ConfigurationName}_INTRX_CHANNEL    (${INTMSPIRX_NUM}U)
#define _${ConfigurationName}_INTFE_CHANNEL    (${INTMSPIFE_NUM}U)
#define _${ConfigurationName}_INTERR_CHANNEL    (${INTMSPIERR_NUM}U)
<#if INTMSPITXn_NUM != "false">
/* Channel interrupts INTMSPI${n0}TX${n1}, INTMSPI${n0}RX${n1}: EIINT channels */
#define _${ConfigurationName}_INTTXn_CHANNEL    (${INTMSPITXn_NUM}U)
#define _${ConfigurationName}_INTRXn_CHANNEL    (${INTMSPIRXn_NUM}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if MSPI_TX == "enable">
MD_STATUS R_${ConfigurationName}_Send(uint32_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_Callback_Interrupt_Send(void);
</#if>
<#if MSPI_RX == "enable">
MD_STATUS R_${ConfigurationName}_Receive(uint32_t * const rx_buf, uint16_t rx_num);
void R_${ConfigurationName}_Callback_Interrupt_Receive(void);
</#if>
void R_${ConfigurationName}_Callback_Interrupt_Frameend(void);
void R_${ConfigurationName}_Callback_Interrupt_Error(void);
<#if INTMSPITXn_NUM != "false">
<#if MSPI_TX == "enable">
void r_${ConfigurationName}_interrupt_send(void);
</#if>
<#if MSPI_RX == "enable">
void r_${ConfigurationName}_interrupt_receive(void);
</#if>
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

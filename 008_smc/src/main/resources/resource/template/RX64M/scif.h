/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef SCIF_ASYNC_REGISTER_BITS
#define SCIF_ASYNC_REGISTER_BITS
/* Serial mode register (SMR): clock select (CKS), stop bit (STOP), parity (PM, PE), character length (CHR) */
#define _0000_SCIF_CLOCK_PCLK                (0x0000U)
#define _0001_SCIF_CLOCK_PCLK_4              (0x0001U)
#define _0002_SCIF_CLOCK_PCLK_16             (0x0002U)
#define _0003_SCIF_CLOCK_PCLK_64             (0x0003U)
#define _0000_SCIF_STOP_1                    (0x0000U)
#define _0008_SCIF_STOP_2                    (0x0008U)
#define _0000_SCIF_PARITY_EVEN               (0x0000U)
#define _0010_SCIF_PARITY_ODD                (0x0010U)
#define _0000_SCIF_PARITY_DISABLE            (0x0000U)
#define _0020_SCIF_PARITY_ENABLE             (0x0020U)
#define _0000_SCIF_DATA_LENGTH_8             (0x0000U)
#define _0040_SCIF_DATA_LENGTH_7             (0x0040U)
/* Serial control register (SCR): clock enable (CKE) */
#define _0000_SCIF_INTERNAL_SCK_UNUSED       (0x0000U)
#define _0001_SCIF_INTERNAL_SCK_OUTPUT       (0x0001U)
#define _0002_SCIF_EXTERNAL                  (0x0002U)
/* Serial extended mode register (SEMR): base clock (ABCS0), noise filter (NFEN), direction (DIR), modulation (BRME), double speed (BGDM) */
#define _00_SCIF_16_BASE_CLOCK               (0x00U)
#define _01_SCIF_8_BASE_CLOCK                (0x01U)
#define _00_SCIF_NOISE_FILTER_DISABLE        (0x00U)
#define _04_SCIF_NOISE_FILTER_ENABLE         (0x04U)
#define _00_SCIF_DATA_LSB_FIRST              (0x00U)
#define _08_SCIF_DATA_MSB_FIRST              (0x08U)
#define _00_SCIF_BIT_MODULATION_DISABLE      (0x00U)
#define _20_SCIF_BIT_MODULATION_ENABLE       (0x20U)
#define _00_SCIF_BAUDRATE_SINGLE             (0x00U)
#define _80_SCIF_BAUDRATE_DOUBLE             (0x80U)
/* FIFO control register (FCR): loopback (LOOP), FIFO resets (RFRST, TFRST), modem control (MCE) */
#define _0000_SCIF_LOOPBACK_DISABLE          (0x0000U)
#define _0001_SCIF_LOOPBACK_ENABLE           (0x0001U)
#define _0002_SCIF_RX_FIFO_RESET             (0x0002U)
#define _0004_SCIF_TX_FIFO_RESET             (0x0004U)
#define _0000_SCIF_MODEM_CONTROL_DISABLE     (0x0000U)
#define _0008_SCIF_MODEM_CONTROL_ENABLE      (0x0008U)
/* FIFO trigger control register (FTCR): TFTC with TTRGS, RFTC with RTRGS */
#define _0080_SCIF_TX_TRIGGER_SELECT         (0x0080U)
#define _8000_SCIF_RX_TRIGGER_SELECT         (0x8000U)
#define _0000_SCIF_TX_FIFO_TRIGGER_NUM_0      (0x0000U)
#define _0001_SCIF_TX_FIFO_TRIGGER_NUM_1      (0x0001U)
#define _0002_SCIF_TX_FIFO_TRIGGER_NUM_2      (0x0002U)
#define _0003_SCIF_TX_FIFO_TRIGGER_NUM_3      (0x0003U)
#define _0004_SCIF_TX_FIFO_TRIGGER_NUM_4      (0x0004U)
#define _0005_SCIF_TX_FIFO_TRIGGER_NUM_5      (0x0005U)
#define _0006_SCIF_TX_FIFO_TRIGGER_NUM_6      (0x0006U)
#define _0007_SCIF_TX_FIFO_TRIGGER_NUM_7      (0x0007U)
#define _0008_SCIF_TX_FIFO_TRIGGER_NUM_8      (0x0008U)
#define _0009_SCIF_TX_FIFO_TRIGGER_NUM_9      (0x0009U)
#define _000A_SCIF_TX_FIFO_TRIGGER_NUM_10     (0x000AU)
#define _000B_SCIF_TX_FIFO_TRIGGER_NUM_11     (0x000BU)
#define _000C_SCIF_TX_FIFO_TRIGGER_NUM_12     (0x000CU)
#define _000D_SCIF_TX_FIFO_TRIGGER_NUM_13     (0x000DU)
#define _000E_SCIF_TX_FIFO_TRIGGER_NUM_14     (0x000EU)
#define _000F_SCIF_TX_FIFO_TRIGGER_NUM_15     (0x000FU)
/* Interrupt priority levels */
#define _00_SCIF_PRIORITY_LEVEL0           (0U)
#define _01_SCIF_PRIORITY_LEVEL1           (1U)
#define _02_SCIF_PRIORITY_LEVEL2           (2U)
#define _03_SCIF_PRIORITY_LEVEL3           (3U)
#define _04_SCIF_PRIORITY_LEVEL4           (4U)
#define _05_SCIF_PRIORITY_LEVEL5           (5U)
#define _06_SCIF_PRIORITY_LEVEL6           (6U)
#define _07_SCIF_PRIORITY_LEVEL7           (7U)
#define _08_SCIF_PRIORITY_LEVEL8           (8U)
#define _09_SCIF_PRIORITY_LEVEL9           (9U)
#define _0A_SCIF_PRIORITY_LEVEL10          (10U)
#define _0B_SCIF_PRIORITY_LEVEL11          (11U)
#define _0C_SCIF_PRIORITY_LEVEL12          (12U)
#define _0D_SCIF_PRIORITY_LEVEL13          (13U)
#define _0E_SCIF_PRIORITY_LEVEL14          (14U)
#define _0F_SCIF_PRIORITY_LEVEL15          (15U)
#endif

/* Work mode: ${WorkMode} */
/* Clock: ${CKS}; bit rate register (BRR) and modulation duty register (MDDR) */
#define _${ConfigurationName}_BRR_VALUE    (${BRR}U)
#define _${ConfigurationName}_MDDR_VALUE    (${MDDR}U)
<#if WorkMode != "RECEIVE">
/* Transmit FIFO data trigger number */
#define _${ConfigurationName}_TX_TRIGGER    (${TTRG})
</#if>
<#if WorkMode != "TRANSMIT">
/* Receive FIFO data trigger number */
#define ${RTRG}    (0x${RTDataHexNum}00U)
#define _${ConfigurationName}_RX_TRIGGER    (${RTRG})
</#if>
/* ICLK cycles of the wait after the reset of the FIFOs (one bit time) */
#define _${ConfigurationName}_WAIT_TIME    (0x${WaitTime}UL)
/* Interrupt priorities: TXIF${n0} and RXIF${n0} (software configurable interrupt A) */
#define _${ConfigurationName}_TXIF_PRIORITY    (${TXIPriority})
#define _${ConfigurationName}_RXIF_PRIORITY    (${RXIPriority})
/* TEIF${n0}, ERIF${n0}, BRIF${n0} and DRIF${n0}: bits ${TEIGroupVect}, ${ERIGroupVect}, ${BRIGroupVect} and ${DRIGroupVect} of group interrupt AL0 */
#define _${ConfigurationName}_TEIF_GROUP_BIT    (${TEIGroupVect})
#define _${ConfigurationName}_ERIF_GROUP_BIT    (${ERIGroupVect})
#define _${ConfigurationName}_BRIF_GROUP_BIT    (${BRIGroupVect})
#define _${ConfigurationName}_DRIF_GROUP_BIT    (${DRIGroupVect})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if WorkMode != "RECEIVE">
MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num);
void r_${ConfigurationName}_teif_interrupt(void);
</#if>
<#if WorkMode != "TRANSMIT">
MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void r_${ConfigurationName}_erif_interrupt(void);
void r_${ConfigurationName}_brif_interrupt(void);
void r_${ConfigurationName}_drif_interrupt(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_group = "BL0"/><#if n0 == "7" || n0 == "8" || n0 == "9" || n0 == "10" || n0 == "11"><#local var_group = "AL0"/></#if>

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef SCI_ASYNC_REGISTER_BITS
#define SCI_ASYNC_REGISTER_BITS
/* Serial mode register (SMR): clock select (CKS), multi-processor mode (MP), stop bit (STOP), parity (PM, PE), character length (CHR) */
#define _00_SCI_CLOCK_PCLK                   (0x00U)
#define _01_SCI_CLOCK_PCLK_4                 (0x01U)
#define _02_SCI_CLOCK_PCLK_16                (0x02U)
#define _03_SCI_CLOCK_PCLK_64                (0x03U)
#define _00_SCI_MULTI_PROCESSOR_DISABLE      (0x00U)
#define _04_SCI_MULTI_PROCESSOR_ENABLE       (0x04U)
#define _00_SCI_STOP_1                       (0x00U)
#define _08_SCI_STOP_2                       (0x08U)
#define _00_SCI_PARITY_EVEN                  (0x00U)
#define _10_SCI_PARITY_ODD                   (0x10U)
#define _00_SCI_PARITY_DISABLE               (0x00U)
#define _20_SCI_PARITY_ENABLE                (0x20U)
#define _00_SCI_DATA_LENGTH_8_OR_9           (0x00U)
#define _40_SCI_DATA_LENGTH_7                (0x40U)
/* Serial control register (SCR): clock enable (CKE) */
#define _00_SCI_INTERNAL_SCK_UNUSED          (0x00U)
#define _01_SCI_INTERNAL_SCK_OUTPUT          (0x01U)
#define _02_SCI_EXTERNAL                     (0x02U)
/* Smart card mode register (SCMR): transfer direction (SDIR), data invert (SINV), character length (CHR1) */
#define _62_SCI_SCMR_DEFAULT                 (0x62U)
#define _00_SCI_DATA_LSB_FIRST               (0x00U)
#define _08_SCI_DATA_MSB_FIRST               (0x08U)
#define _00_SCI_DATA_INVERT_NONE             (0x00U)
#define _04_SCI_DATA_INVERTED                (0x04U)
#define _00_SCI_DATA_LENGTH_9                (0x00U)
#define _10_SCI_DATA_LENGTH_7_OR_8           (0x10U)
/* Serial extended mode register (SEMR): modulation (BRME), base clock (ABCS, ABCSE), noise filter (NFEN), double-speed (BGDM), start bit (RXDESEL) */
#define _00_SCI_BIT_MODULATION_DISABLE       (0x00U)
#define _04_SCI_BIT_MODULATION_ENABLE        (0x04U)
#define _00_SCI_DEPEND_BGDM_ABCS             (0x00U)
#define _08_SCI_6_BASE_CLOCK                 (0x08U)
#define _00_SCI_16_BASE_CLOCK                (0x00U)
#define _10_SCI_8_BASE_CLOCK                 (0x10U)
#define _00_SCI_NOISE_FILTER_DISABLE         (0x00U)
#define _20_SCI_NOISE_FILTER_ENABLE          (0x20U)
#define _00_SCI_BAUDRATE_SINGLE              (0x00U)
#define _40_SCI_BAUDRATE_DOUBLE              (0x40U)
#define _00_SCI_LOW_LEVEL_START_BIT          (0x00U)
#define _80_SCI_FALLING_EDGE_START_BIT       (0x80U)
/* Noise filter setting register (SNFR): noise filter clock (NFCS) */
#define _00_SCI_FILTER_CLOCK_DIV1            (0x00U)
/* SPI mode register (SPMR): CTS enable (CTSE) */
#define _00_SCI_RTS                          (0x00U)
#define _02_SCI_CTS                          (0x02U)
/* Data compare match control register (DCCR): data match detection (DCME), ID frame select (IDSEL) */
#define _00_SCI_DATA_MATCH_DISABLE           (0x00U)
#define _80_SCI_DATA_MATCH_ENABLE            (0x80U)
#define _00_SCI_ALL_DATA_COMPARED            (0x00U)
#define _40_SCI_ID_FRAME_COMPARED            (0x40U)
#endif
<#if FM>
#ifndef SCI_ASYNC_FIFO_BITS
#define SCI_ASYNC_FIFO_BITS
/* FIFO control register (FCR): FIFO mode (FM), FIFO resets (RFRST, TFRST), receive data ready interrupt (DRES), transmit trigger (TTRG) */
#define _0001_SCI_FIFO_MODE                  (0x0001U)
#define _0002_SCI_RX_FIFO_RESET_ENABLE       (0x0002U)
#define _0004_SCI_TX_FIFO_RESET_ENABLE       (0x0004U)
#define _0000_SCI_RXI_SELECT                 (0x0000U)
#define _0008_SCI_ERI_SELECT                 (0x0008U)
#define _0000_SCI_TX_TRIGGER_NUM_0                 (0x0000U)
#define _0010_SCI_TX_TRIGGER_NUM_1                 (0x0010U)
#define _0020_SCI_TX_TRIGGER_NUM_2                 (0x0020U)
#define _0030_SCI_TX_TRIGGER_NUM_3                 (0x0030U)
#define _0040_SCI_TX_TRIGGER_NUM_4                 (0x0040U)
#define _0050_SCI_TX_TRIGGER_NUM_5                 (0x0050U)
#define _0060_SCI_TX_TRIGGER_NUM_6                 (0x0060U)
#define _0070_SCI_TX_TRIGGER_NUM_7                 (0x0070U)
#define _0080_SCI_TX_TRIGGER_NUM_8                 (0x0080U)
#define _0090_SCI_TX_TRIGGER_NUM_9                 (0x0090U)
#define _00A0_SCI_TX_TRIGGER_NUM_10                (0x00A0U)
#define _00B0_SCI_TX_TRIGGER_NUM_11                (0x00B0U)
#define _00C0_SCI_TX_TRIGGER_NUM_12                (0x00C0U)
#define _00D0_SCI_TX_TRIGGER_NUM_13                (0x00D0U)
#define _00E0_SCI_TX_TRIGGER_NUM_14                (0x00E0U)
#define _00F0_SCI_TX_TRIGGER_NUM_15                (0x00F0U)
#endif
</#if>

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
/* TEI${n0} and ERI${n0}: bits ${TEIGroupVect} and ${ERIGroupVect} of group interrupt ${var_group} */
#define _${ConfigurationName}_TEI_GROUP_BIT    (${TEIGroupVect})
#define _${ConfigurationName}_ERI_GROUP_BIT    (${ERIGroupVect})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
<#if WorkMode != "RV" && WorkMode != "MULRV">
MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num);
void r_${ConfigurationName}_transmitend_interrupt(void);
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">
MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num);
<#if ERIEnable>
void r_${ConfigurationName}_receiveerror_interrupt(void);
</#if>
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif

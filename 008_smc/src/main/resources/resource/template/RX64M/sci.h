/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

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
/* Smart card mode register (SCMR): transfer direction (SDIR), character length (CHR1) */
#define _62_SCI_SCMR_DEFAULT                 (0x62U)
#define _00_SCI_DATA_LSB_FIRST               (0x00U)
#define _08_SCI_DATA_MSB_FIRST               (0x08U)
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
#endif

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
/* TEI${n0} and ERI${n0}: bits ${TEIGroupVect} and ${ERIGroupVect} of group interrupt BL0 */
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

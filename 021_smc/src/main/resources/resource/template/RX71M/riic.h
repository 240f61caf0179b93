/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef RIIC_REGISTER_BITS
#define RIIC_REGISTER_BITS
/* I2C bus mode register 1 (ICMR1): internal reference clock (CKS) */
#define _00_IIC_PCLK_DIV_1                           (0x00U)
#define _10_IIC_PCLK_DIV_2                           (0x10U)
#define _20_IIC_PCLK_DIV_4                           (0x20U)
#define _30_IIC_PCLK_DIV_8                           (0x30U)
#define _40_IIC_PCLK_DIV_16                          (0x40U)
#define _50_IIC_PCLK_DIV_32                          (0x50U)
#define _60_IIC_PCLK_DIV_64                          (0x60U)
#define _70_IIC_PCLK_DIV_128                         (0x70U)

/* I2C bus mode register 2 (ICMR2): timeout time (TMOS), timeout counting (TMOL, TMOH), SDA output delay (SDDL) and its clock (DLCS) */
#define _00_IIC_TIMEOUT_LONG_MODE                    (0x00U)
#define _01_IIC_TIMEOUT_SHORT_MODE                   (0x01U)
#define _02_IIC_TIMEOUT_SCL_LOW                      (0x02U)
#define _04_IIC_TIMEOUT_SCL_HIGH                     (0x04U)
#define _06_IIC_TIMEOUT_SCL_BOTH                     (0x06U)
#define _00_IIC_SDA_DELAY_OFF                        (0x00U)
#define _10_IIC_SDA_DELAY_1                          (0x10U)
#define _20_IIC_SDA_DELAY_2                          (0x20U)
#define _30_IIC_SDA_DELAY_3                          (0x30U)
#define _40_IIC_SDA_DELAY_4                          (0x40U)
#define _50_IIC_SDA_DELAY_5                          (0x50U)
#define _60_IIC_SDA_DELAY_6                          (0x60U)
#define _70_IIC_SDA_DELAY_7                          (0x70U)
#define _00_IIC_SDA_DELAY_CLOCK_IICPHI               (0x00U)
#define _80_IIC_SDA_DELAY_CLOCK_IICPHI_2             (0x80U)

/* I2C bus mode register 3 (ICMR3): noise filter stage (NF), SMBus mode (SMBS) */
#define _00_IIC_NOISE_FILTER_1                       (0x00U)
#define _01_IIC_NOISE_FILTER_2                       (0x01U)
#define _02_IIC_NOISE_FILTER_3                       (0x02U)
#define _03_IIC_NOISE_FILTER_4                       (0x03U)
#define _00_IIC_I2C_MODE                             (0x00U)
#define _80_IIC_SMBUS_MODE                           (0x80U)

/* I2C bus function enable register (ICFER) */
#define _00_IIC_TIMEOUT_DISABLE                      (0x00U)
#define _01_IIC_TIMEOUT_ENABLE                       (0x01U)
#define _00_IIC_MASTER_ARBITRATION_DISABLE           (0x00U)
#define _02_IIC_MASTER_ARBITRATION_ENABLE            (0x02U)
#define _00_IIC_NACK_ARBITRATION_DISABLE             (0x00U)
#define _04_IIC_NACK_ARBITRATION_ENABLE              (0x04U)
#define _00_IIC_NACK_SUSPEND_DISABLE                 (0x00U)
#define _10_IIC_NACK_SUSPEND_ENABLE                  (0x10U)
#define _00_IIC_NOISE_FILTER_UNUSED                  (0x00U)
#define _20_IIC_NOISE_FILTER_USED                    (0x20U)
#define _40_IIC_SCL_SYNC_CIRCUIT_USED                (0x40U)
#define _00_IIC_FASTPLUS_MODE_DISABLE               (0x00U)
#define _80_IIC_FASTPLUS_MODE_ENABLE                (0x80U)

#define _00_IIC_SLAVE_ARBITRATION_DISABLE            (0x00U)
#define _08_IIC_SLAVE_ARBITRATION_ENABLE             (0x08U)

/* Slave address enable register (ICSER) and slave address format (SARUy.FS) */
#define _00_IIC_SLAVE_ADDRESS0_DISABLE               (0x00U)
#define _01_IIC_SLAVE_ADDRESS0_ENABLE                (0x01U)
#define _00_IIC_SLAVE_ADDRESS1_DISABLE               (0x00U)
#define _02_IIC_SLAVE_ADDRESS1_ENABLE                (0x02U)
#define _00_IIC_SLAVE_ADDRESS2_DISABLE               (0x00U)
#define _04_IIC_SLAVE_ADDRESS2_ENABLE                (0x04U)
#define _00_IIC_GENERAL_CALL_ADDRESS_DISABLE         (0x00U)
#define _08_IIC_GENERAL_CALL_ADDRESS_ENABLE          (0x08U)
#define _00_IIC_DEVICE_ID_ADDRESS_DISABLE            (0x00U)
#define _20_IIC_DEVICE_ID_ADDRESS_ENABLE             (0x20U)
#define _00_IIC_HOST_ADDRESS_DISABLE                 (0x00U)
#define _80_IIC_HOST_ADDRESS_ENABLE                  (0x80U)
#define _01_IIC_ADDRESS_FORMAT_10BIT                 (0x01U)

/* I2C bus interrupt enable register (ICIER) */
#define _00_IIC_TIMEOUT_INTERRUPT_DISABLE            (0x00U)
#define _01_IIC_TIMEOUT_INTERRUPT_ENABLE             (0x01U)
#define _00_IIC_ARBITRATION_LOST_INTERRUPT_DISABLE   (0x00U)
#define _02_IIC_ARBITRATION_LOST_INTERRUPT_ENABLE    (0x02U)
#define _00_IIC_START_CONDITION_INTERRUPT_DISABLE    (0x00U)
#define _04_IIC_START_CONDITION_INTERRUPT_ENABLE     (0x04U)
#define _00_IIC_STOP_CONDITION_INTERRUPT_DISABLE     (0x00U)
#define _08_IIC_STOP_CONDITION_INTERRUPT_ENABLE      (0x08U)
#define _00_IIC_NACK_INTERRUPT_DISABLE               (0x00U)
#define _10_IIC_NACK_INTERRUPT_ENABLE                (0x10U)
#define _20_IIC_RECEIVE_DATA_FULL_INTERRUPT_ENABLE   (0x20U)
#define _40_IIC_TRANSMIT_END_INTERRUPT_ENABLE        (0x40U)
#define _80_IIC_TRANSMIT_DATA_EMPTY_INTERRUPT_ENABLE (0x80U)

/* Interrupt priority level (IPR) */
#define _00_IIC_PRIORITY_LEVEL0                      (0x00U)
#define _01_IIC_PRIORITY_LEVEL1                      (0x01U)
#define _02_IIC_PRIORITY_LEVEL2                      (0x02U)
#define _03_IIC_PRIORITY_LEVEL3                      (0x03U)
#define _04_IIC_PRIORITY_LEVEL4                      (0x04U)
#define _05_IIC_PRIORITY_LEVEL5                      (0x05U)
#define _06_IIC_PRIORITY_LEVEL6                      (0x06U)
#define _07_IIC_PRIORITY_LEVEL7                      (0x07U)
#define _08_IIC_PRIORITY_LEVEL8                      (0x08U)
#define _09_IIC_PRIORITY_LEVEL9                      (0x09U)
#define _0A_IIC_PRIORITY_LEVEL10                     (0x0AU)
#define _0B_IIC_PRIORITY_LEVEL11                     (0x0BU)
#define _0C_IIC_PRIORITY_LEVEL12                     (0x0CU)
#define _0D_IIC_PRIORITY_LEVEL13                     (0x0DU)
#define _0E_IIC_PRIORITY_LEVEL14                     (0x0EU)
#define _0F_IIC_PRIORITY_LEVEL15                     (0x0FU)
#endif

/* Transfer rate: internal reference clock (ICMR1.CKS) and SCL low/high widths (ICBRL, ICBRH) */
#define _${ConfigurationName}_IIC_CKS                  (${CKS})
#define _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD     (0x${ICBRL}U)
#define _${ConfigurationName}_SCL_HIGH_LEVEL_PERIOD    (0x${ICBRH}U)

/* Slave addresses: SARLy and SARUy values */
#define _${ConfigurationName}_SARL0                    (${ADDRESS0})
#define _${ConfigurationName}_SARU0                    (${PARTADDRESS0})
#define _${ConfigurationName}_SARL1                    (${ADDRESS1})
#define _${ConfigurationName}_SARU1                    (${PARTADDRESS1})
#define _${ConfigurationName}_SARL2                    (${ADDRESS2})
#define _${ConfigurationName}_SARU2                    (${PARTADDRESS2})

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num);
void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num);
void R_${ConfigurationName}_Create_UserInit(void);
/* TEI${n0} (GRPBL1 bit ${TEIGROUPVECT}) and EEI${n0} (GRPBL1 bit ${EEIGROUPVECT}), called from the group BL1 handler */
void r_${ConfigurationName}_transmitend_interrupt(void);
void r_${ConfigurationName}_error_interrupt(void);

#endif

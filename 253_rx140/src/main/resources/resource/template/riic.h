/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the I2C bus interface (RIIC) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef RIIC_H
#define RIIC_H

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

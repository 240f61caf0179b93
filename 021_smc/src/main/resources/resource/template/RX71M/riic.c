/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

volatile uint8_t * gp_${ConfigurationName}_tx_address;         /* RIIC${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;             /* RIIC${n0} transmit data number */
volatile uint8_t * gp_${ConfigurationName}_rx_address;         /* RIIC${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;             /* RIIC${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;            /* RIIC${n0} receive data length */
volatile uint8_t g_${ConfigurationName}_dummy_read_count;      /* RIIC${n0} dummy read of the address byte */

void R_${ConfigurationName}_Create(void)
{
    /* Disable the interrupts and release the module stop state */
    IEN(RIIC${n0}, TXI${n0}) = 0U;
    IEN(RIIC${n0}, RXI${n0}) = 0U;
    ICU.GENBL1.BIT.EN${TEIGROUPVECT} = 0U;
    ICU.GENBL1.BIT.EN${EEIGROUPVECT} = 0U;
    MSTP(RIIC${n0}) = 0U;

    /* Reset the RIIC${n0} registers: SCL and SDA not driven, then internal reset */
    RIIC${n0}.ICCR1.BIT.ICE = 0U;
    RIIC${n0}.ICCR1.BIT.IICRST = 1U;
    RIIC${n0}.ICCR1.BIT.ICE = 1U;

    /* Slave addresses */
    RIIC${n0}.SARL0.BYTE = _${ConfigurationName}_SARL0;
    RIIC${n0}.SARU0.BYTE = _${ConfigurationName}_SARU0<#if FS0> | _01_IIC_ADDRESS_FORMAT_10BIT</#if>;
    RIIC${n0}.SARL1.BYTE = _${ConfigurationName}_SARL1;
    RIIC${n0}.SARU1.BYTE = _${ConfigurationName}_SARU1<#if FS1> | _01_IIC_ADDRESS_FORMAT_10BIT</#if>;
    RIIC${n0}.SARL2.BYTE = _${ConfigurationName}_SARL2;
    RIIC${n0}.SARU2.BYTE = _${ConfigurationName}_SARU2<#if FS2> | _01_IIC_ADDRESS_FORMAT_10BIT</#if>;
    RIIC${n0}.ICSER.BYTE = (uint8_t)(<#if SAR0E>_01_IIC_SLAVE_ADDRESS0_ENABLE<#else/>_00_IIC_SLAVE_ADDRESS0_DISABLE</#if> | <#if SAR1E>_02_IIC_SLAVE_ADDRESS1_ENABLE<#else/>_00_IIC_SLAVE_ADDRESS1_DISABLE</#if> |
                           <#if SAR2E>_04_IIC_SLAVE_ADDRESS2_ENABLE<#else/>_00_IIC_SLAVE_ADDRESS2_DISABLE</#if> | ${GCAE} | ${DIDE}<#if SMBS == "_80_IIC_SMBUS_MODE"> | ${HOAE}</#if>);

    /* Transfer rate */
    RIIC${n0}.ICMR1.BYTE = _${ConfigurationName}_IIC_CKS;
    RIIC${n0}.ICBRL.BYTE = _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD;
    RIIC${n0}.ICBRH.BYTE = _${ConfigurationName}_SCL_HIGH_LEVEL_PERIOD;

    /* SDA output delay and timeout detection (ICMR2) */
<#if SDAEnable>
    RIIC${n0}.ICMR2.BYTE = ${DLCS} | ${SDDL}<#if TMOE == "_01_IIC_TIMEOUT_ENABLE"> | ${TMOLH} | ${TMOS}</#if>;
<#else/>
    RIIC${n0}.ICMR2.BYTE = _00_IIC_SDA_DELAY_OFF<#if TMOE == "_01_IIC_TIMEOUT_ENABLE"> | ${TMOLH} | ${TMOS}</#if>;
</#if>

    /* Operation mode and noise filter stage (ICMR3) */
    RIIC${n0}.ICMR3.BYTE = ${SMBS}<#if NFE == "_20_IIC_NOISE_FILTER_USED"> | ${NF}</#if>;

    /* Functions (ICFER): SCL synchronous circuit, noise filter, NACK suspension, arbitration-lost detection, timeout */
    RIIC${n0}.ICFER.BYTE = ${FMPE} | _40_IIC_SCL_SYNC_CIRCUIT_USED | ${NFE} | ${NACKE} | ${SALE} | ${NALE} | ${TMOE};

    /* Interrupt requests (ICIER) */
    RIIC${n0}.ICIER.BYTE = _80_IIC_TRANSMIT_DATA_EMPTY_INTERRUPT_ENABLE | _40_IIC_TRANSMIT_END_INTERRUPT_ENABLE |
                           _20_IIC_RECEIVE_DATA_FULL_INTERRUPT_ENABLE | ${NAKIE} | ${SPIE} | ${STIE} | ${ALIE} | ${TMOIE};

    /* Interrupt priorities */
    IPR(RIIC${n0}, TXI${n0}) = ${TXIPRIORITY};
    IPR(RIIC${n0}, RXI${n0}) = ${RXIPRIORITY};
    IPR(ICU, GROUPBL1) = ${GRPBL1PRIORITY};

    /* Cancel the internal reset */
    RIIC${n0}.ICCR1.BIT.IICRST = 0U;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    IR(RIIC${n0}, TXI${n0}) = 0U;
    IR(RIIC${n0}, RXI${n0}) = 0U;
    IEN(RIIC${n0}, TXI${n0}) = 1U;
    IEN(RIIC${n0}, RXI${n0}) = 1U;
    ICU.GENBL1.BIT.EN${TEIGROUPVECT} = 1U;
    ICU.GENBL1.BIT.EN${EEIGROUPVECT} = 1U;
    IEN(ICU, GROUPBL1) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    IEN(RIIC${n0}, TXI${n0}) = 0U;
    IEN(RIIC${n0}, RXI${n0}) = 0U;
    ICU.GENBL1.BIT.EN${TEIGROUPVECT} = 0U;
    ICU.GENBL1.BIT.EN${EEIGROUPVECT} = 0U;
}

void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
}

void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    g_${ConfigurationName}_dummy_read_count = 0U;
}

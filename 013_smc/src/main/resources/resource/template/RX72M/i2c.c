/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

volatile uint8_t g_${ConfigurationName}_mode_flag;             /* RIIC${n0} master transmit (1) or receive (0) */
volatile uint8_t * gp_${ConfigurationName}_tx_address;         /* RIIC${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;             /* RIIC${n0} transmit data number */
volatile uint8_t * gp_${ConfigurationName}_rx_address;         /* RIIC${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;             /* RIIC${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;            /* RIIC${n0} receive data length */
volatile uint8_t g_${ConfigurationName}_slave_address;         /* RIIC${n0} slave address with R/W bit */

void R_${ConfigurationName}_Create(void)
{
    /* Disable the interrupts and release the module stop state */
    IEN(RIIC${n0}, TXI${n0}) = 0U;
    IEN(RIIC${n0}, RXI${n0}) = 0U;
    ICU.GENBL1.BIT.EN${TEIGroupVect} = 0U;
    ICU.GENBL1.BIT.EN${EEIGroupVect} = 0U;
    MSTP(RIIC${n0}) = 0U;

    /* Reset the RIIC${n0} registers: SCL and SDA not driven, then internal reset */
    RIIC${n0}.ICCR1.BIT.ICE = 0U;
    RIIC${n0}.ICCR1.BIT.IICRST = 1U;
    RIIC${n0}.ICCR1.BIT.ICE = 1U;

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
    RIIC${n0}.ICMR3.BYTE = ${SMBS} | ${NF};

    /* Functions (ICFER): SCL synchronous circuit, noise filter, NACK suspension, arbitration-lost detection, timeout */
    RIIC${n0}.ICFER.BYTE = _40_IIC_SCL_SYNC_CIRCUIT_USED | ${NFE} | ${NACKE} | ${NALE} | ${MALE} | ${TMOE};

    /* Fast-mode plus (ICFER.FMPE) */
    RIIC${n0}.ICFER.BYTE |= ${FMPE};

    /* Interrupt requests (ICIER) */
    RIIC${n0}.ICIER.BYTE = _80_IIC_TRANSMIT_DATA_EMPTY_INTERRUPT_ENABLE | _40_IIC_TRANSMIT_END_INTERRUPT_ENABLE |
                           _20_IIC_RECEIVE_DATA_FULL_INTERRUPT_ENABLE | ${NAKIE} | ${SPIE} | ${STIE} | ${ALIE} | ${TMOIE};

    /* Interrupt priorities */
    IPR(RIIC${n0}, TXI${n0}) = ${TXIPriority};
    IPR(RIIC${n0}, RXI${n0}) = ${RXIPriority};
    /* TEI${n0} (bit ${TEIGroupVect}) and EEI${n0} (bit ${EEIGroupVect}) are sources of group BL1 (vector 111), whose priority the Interrupts page sets */
    IPR(ICU, GROUPBL1) = ICU_GROUPBL1_PRIORITY;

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
    ICU.GENBL1.BIT.EN${TEIGroupVect} = 1U;
    ICU.GENBL1.BIT.EN${EEIGroupVect} = 1U;
    IEN(ICU, GROUPBL1) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    IEN(RIIC${n0}, TXI${n0}) = 0U;
    IEN(RIIC${n0}, RXI${n0}) = 0U;
    ICU.GENBL1.BIT.EN${TEIGroupVect} = 0U;
    ICU.GENBL1.BIT.EN${EEIGroupVect} = 0U;
}

MD_STATUS R_${ConfigurationName}_Master_Send(uint16_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    /* The bus must be free */
    if (1U == RIIC${n0}.ICCR2.BIT.BBSY)
    {
        return MD_ERROR;
    }

    g_${ConfigurationName}_mode_flag = 1U;
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    g_${ConfigurationName}_slave_address = (uint8_t)((adr << 1U) & 0xFEU);

    R_${ConfigurationName}_IIC_StartCondition();
    return MD_OK;
}

MD_STATUS R_${ConfigurationName}_Master_Receive(uint16_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    if (1U == RIIC${n0}.ICCR2.BIT.BBSY)
    {
        return MD_ERROR;
    }

    g_${ConfigurationName}_mode_flag = 0U;
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    g_${ConfigurationName}_slave_address = (uint8_t)(((adr << 1U) & 0xFEU) | 0x01U);

    R_${ConfigurationName}_IIC_StartCondition();
    return MD_OK;
}

void R_${ConfigurationName}_IIC_StartCondition(void)
{
    RIIC${n0}.ICCR2.BIT.ST = 1U;
}

void R_${ConfigurationName}_IIC_StopCondition(void)
{
    RIIC${n0}.ICSR2.BIT.STOP = 0U;
    RIIC${n0}.ICCR2.BIT.SP = 1U;
}

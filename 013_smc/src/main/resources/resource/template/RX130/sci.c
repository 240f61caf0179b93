/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

volatile uint8_t g_${ConfigurationName}_iic_transmit_receive_flag; /* SCI${n0} master transmit (1) or receive (0) */
volatile uint8_t g_${ConfigurationName}_iic_start_stop_flag;       /* start (1) or stop (0) condition generated */
volatile uint8_t g_${ConfigurationName}_slave_address;             /* slave address with R/W bit */
volatile uint8_t * gp_${ConfigurationName}_tx_address;             /* SCI${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;                 /* SCI${n0} transmit data number */
volatile uint8_t * gp_${ConfigurationName}_rx_address;             /* SCI${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;                 /* SCI${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;                /* SCI${n0} receive data length */

void R_${ConfigurationName}_Create(void)
{
    /* Release the module stop state, then disable the transfer and the interrupts */
    MSTP(SCI${n0}) = 0U;
    SCI${n0}.SCR.BYTE = 0x00U;
    IEN(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 0U;
    IEN(SCI${n0}, TEI${n0}) = 0U;
    IR(SCI${n0}, TXI${n0}) = 0U;
    IR(SCI${n0}, RXI${n0}) = 0U;
    IR(SCI${n0}, TEI${n0}) = 0U;

    /* SSCL${n0} and SSDA${n0} high-impedance while the registers are set */
    SCI${n0}.SIMR3.BYTE = _F0_SCI_IIC_SSCL_SSDA_HIGH_IMPEDANCE;

    /* Transfer rate */
    SCI${n0}.SMR.BYTE = _${ConfigurationName}_CKS;
    SCI${n0}.SCMR.BYTE = _62_SCI_SCMR_DEFAULT | _08_SCI_DATA_MSB_FIRST | _10_SCI_DATA_LENGTH_7_OR_8;
    SCI${n0}.BRR = _${ConfigurationName}_BRR;
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
    SCI${n0}.MDDR = _${ConfigurationName}_MDDR;
</#if>

    /* Modulation duty correction and noise filter (SEMR, SNFR) */
    SCI${n0}.SEMR.BYTE = ${BRME} | ${NFEN};
<#if NFEN == "_20_SCI_NOISE_FILTER_ENABLE">
    SCI${n0}.SNFR.BYTE = ${NFCS};
</#if>

    /* Simple I2C mode with the SSDA output delay (SIMR1), interrupt mode and clock synchronization (SIMR2) */
    SCI${n0}.SIMR1.BYTE = _01_SCI_IIC_MODE | ${IICDL};
    SCI${n0}.SIMR2.BYTE = _20_SCI_IIC_NACK_TRANSMIT | _02_SCI_IIC_CLOCK_SYNCHRONOUS | ${IICINTM};
    SCI${n0}.SPMR.BYTE = 0x00U;

    /* Interrupt priority: TXI${n0}, RXI${n0} and TEI${n0} share one priority register */
    IPR(SCI${n0}, TXI${n0}) = ${TEIPriority};

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    IR(SCI${n0}, TXI${n0}) = 0U;
    IR(SCI${n0}, RXI${n0}) = 0U;
    IR(SCI${n0}, TEI${n0}) = 0U;
    IEN(SCI${n0}, TXI${n0}) = 1U;
    IEN(SCI${n0}, RXI${n0}) = 1U;
    IEN(SCI${n0}, TEI${n0}) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    SCI${n0}.SCR.BYTE &= (uint8_t)~(_20_SCI_TRANSMIT_ENABLE | _10_SCI_RECEIVE_ENABLE | _80_SCI_TXI_ENABLE | _40_SCI_RXI_ENABLE | _04_SCI_TEI_ENABLE);
    IEN(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 0U;
    IEN(SCI${n0}, TEI${n0}) = 0U;
}

void R_${ConfigurationName}_IIC_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    g_${ConfigurationName}_iic_transmit_receive_flag = 1U;
    g_${ConfigurationName}_slave_address = (uint8_t)(adr & 0xFEU);
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;

    SCI${n0}.SCR.BYTE |= (_20_SCI_TRANSMIT_ENABLE | _10_SCI_RECEIVE_ENABLE | _80_SCI_TXI_ENABLE | _40_SCI_RXI_ENABLE);
    R_${ConfigurationName}_IIC_StartCondition();
}

void R_${ConfigurationName}_IIC_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    g_${ConfigurationName}_iic_transmit_receive_flag = 0U;
    g_${ConfigurationName}_slave_address = (uint8_t)(adr | 0x01U);
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;

    SCI${n0}.SCR.BYTE |= (_20_SCI_TRANSMIT_ENABLE | _10_SCI_RECEIVE_ENABLE | _80_SCI_TXI_ENABLE | _40_SCI_RXI_ENABLE);
    R_${ConfigurationName}_IIC_StartCondition();
}

void R_${ConfigurationName}_IIC_StartCondition(void)
{
    /* Generate the start condition; TEI${n0} follows when it is complete */
    g_${ConfigurationName}_iic_start_stop_flag = 1U;
    SCI${n0}.SCR.BIT.TEIE = 1U;
    SCI${n0}.SIMR3.BYTE = _01_SCI_IIC_START_CONDITION | _50_SCI_IIC_SSCL_SSDA_START_RESTART_STOP;
}

void R_${ConfigurationName}_IIC_StopCondition(void)
{
    /* Generate the stop condition; TEI${n0} follows when it is complete */
    g_${ConfigurationName}_iic_start_stop_flag = 0U;
    SCI${n0}.SCR.BIT.TEIE = 1U;
    SCI${n0}.SIMR3.BYTE = _04_SCI_IIC_STOP_CONDITION | _50_SCI_IIC_SSCL_SSDA_START_RESTART_STOP;
}

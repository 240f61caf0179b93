/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

volatile uint8_t   g_${ConfigurationName}_mode_flag;        /* RIIC${n0} master transmit (1U) or receive (0U) */
volatile uint8_t * gp_${ConfigurationName}_tx_address;      /* RIIC${n0} transmit buffer address */
volatile uint16_t  g_${ConfigurationName}_tx_count;         /* RIIC${n0} transmit data number */
volatile uint8_t * gp_${ConfigurationName}_rx_address;      /* RIIC${n0} receive buffer address */
volatile uint16_t  g_${ConfigurationName}_rx_count;         /* RIIC${n0} receive data number */
volatile uint16_t  g_${ConfigurationName}_rx_length;        /* RIIC${n0} receive data length */
volatile uint8_t   g_${ConfigurationName}_slave_address;    /* RIIC${n0} slave address with the R/W bit */

void R_${ConfigurationName}_Create(void)
{
    /* Mask and clear INTRIIC${n0}EE, INTRIIC${n0}RI, INTRIIC${n0}TI and INTRIIC${n0}TEI */
    INTC2.EIC${interruptEE_numb}.UINT16 = (INTC2.EIC${interruptEE_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    INTC2.EIC${interruptRI_numb}.UINT16 = (INTC2.EIC${interruptRI_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    INTC2.EIC${interruptTI_numb}.UINT16 = (INTC2.EIC${interruptTI_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    INTC2.EIC${interruptTEI_numb}.UINT16 = (INTC2.EIC${interruptTEI_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    /* RIIC${n0}SCL on P${RIICSCLUnit}_${RIICSCLChannel} and RIIC${n0}SDA on P${RIICSDAUnit}_${RIICSDAChannel}: open-drain output */
    PORT.PCR${RIICSCLUnit}_${RIICSCLChannel} |= _RIIC_PORT_OPEN_DRAIN;
    PORT.PCR${RIICSDAUnit}_${RIICSDAChannel} |= _RIIC_PORT_OPEN_DRAIN;
    /* Reset RIIC${n0}: SCL and SDA not driven, then internal reset */
    RIIC${n0}.CR1.UINT32 &= (uint32_t)~_RIIC_ENABLE;
    RIIC${n0}.CR1.UINT32 |= _RIIC_RESET;
    RIIC${n0}.CR1.UINT32 |= _RIIC_ENABLE;
    /* Transfer rate, SDA output delay, timeout, noise filter, functions and interrupt requests */
    RIIC${n0}.MR1.UINT32 = _${ConfigurationName}_CLOCK_SELECTION;
    RIIC${n0}.BRL.UINT32 = _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD;
    RIIC${n0}.BRH.UINT32 = _${ConfigurationName}_SCL_HIGH_LEVEL_PERIOD;
    RIIC${n0}.MR2.UINT32 = _${ConfigurationName}_MODE2;
    RIIC${n0}.MR3.UINT32 = _${ConfigurationName}_MODE3;
    RIIC${n0}.FER.UINT32 = _${ConfigurationName}_FUNCTION;
    RIIC${n0}.IER.UINT32 = _${ConfigurationName}_INTERRUPT;
    /* Cancel the internal reset */
    RIIC${n0}.CR1.UINT32 &= (uint32_t)~_RIIC_RESET;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear and unmask INTRIIC${n0}EE, INTRIIC${n0}RI, INTRIIC${n0}TI and INTRIIC${n0}TEI */
    INTC2.EIC${interruptEE_numb}.UINT16 &= (uint16_t)~(_RIIC_INT_REQUEST | _RIIC_INT_MASK);
    INTC2.EIC${interruptRI_numb}.UINT16 &= (uint16_t)~(_RIIC_INT_REQUEST | _RIIC_INT_MASK);
    INTC2.EIC${interruptTI_numb}.UINT16 &= (uint16_t)~(_RIIC_INT_REQUEST | _RIIC_INT_MASK);
    INTC2.EIC${interruptTEI_numb}.UINT16 &= (uint16_t)~(_RIIC_INT_REQUEST | _RIIC_INT_MASK);
}

void R_${ConfigurationName}_Stop(void)
{
    INTC2.EIC${interruptEE_numb}.UINT16 = (INTC2.EIC${interruptEE_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    INTC2.EIC${interruptRI_numb}.UINT16 = (INTC2.EIC${interruptRI_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    INTC2.EIC${interruptTI_numb}.UINT16 = (INTC2.EIC${interruptTI_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
    INTC2.EIC${interruptTEI_numb}.UINT16 = (INTC2.EIC${interruptTEI_numb}.UINT16 | _RIIC_INT_MASK) & (uint16_t)~_RIIC_INT_REQUEST;
}

/* Sends tx_num bytes from tx_buf to the 7-bit slave address adr */
MD_STATUS R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    if (0U != (RIIC${n0}.CR2.UINT32 & _RIIC_BUS_BUSY))
    {
        return MD_ERROR;
    }
    g_${ConfigurationName}_mode_flag = 1U;
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    g_${ConfigurationName}_slave_address = (uint8_t)((uint8_t)(adr << 1U) & 0xFEU);
    R_${ConfigurationName}_StartCondition();
    return MD_OK;
}

/* Receives rx_num bytes into rx_buf from the 7-bit slave address adr */
MD_STATUS R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    if (0U != (RIIC${n0}.CR2.UINT32 & _RIIC_BUS_BUSY))
    {
        return MD_ERROR;
    }
    g_${ConfigurationName}_mode_flag = 0U;
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    g_${ConfigurationName}_slave_address = (uint8_t)((uint8_t)(adr << 1U) | 0x01U);
    R_${ConfigurationName}_StartCondition();
    return MD_OK;
}

void R_${ConfigurationName}_StartCondition(void)
{
    RIIC${n0}.CR2.UINT32 |= _RIIC_START_CONDITION_REQUEST;
}

void R_${ConfigurationName}_StopCondition(void)
{
    RIIC${n0}.CR2.UINT32 |= _RIIC_STOP_CONDITION_REQUEST;
}

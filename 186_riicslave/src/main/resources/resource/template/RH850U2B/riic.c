/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

volatile uint8_t * gp_${ConfigurationName}_tx_address;      /* RIIC${n0} transmit buffer address */
volatile uint16_t  g_${ConfigurationName}_tx_count;         /* RIIC${n0} transmit data number */
volatile uint8_t * gp_${ConfigurationName}_rx_address;      /* RIIC${n0} receive buffer address */
volatile uint16_t  g_${ConfigurationName}_rx_count;         /* RIIC${n0} receive data number */
volatile uint16_t  g_${ConfigurationName}_rx_length;        /* RIIC${n0} receive data length */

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
    /* Slave addresses, transfer rate, SDA output delay, timeout, noise filter, functions and interrupt requests */
    RIIC${n0}.SARL0.UINT32 = _${ConfigurationName}_SLAVE_ADDRESS0 & 0xFFUL;
    RIIC${n0}.SARU0.UINT32 = ((_${ConfigurationName}_SLAVE_ADDRESS0 >> 8U) << 1U) | _${ConfigurationName}_ADDRESS_FORMAT0;
    RIIC${n0}.SARL1.UINT32 = _${ConfigurationName}_SLAVE_ADDRESS1 & 0xFFUL;
    RIIC${n0}.SARU1.UINT32 = ((_${ConfigurationName}_SLAVE_ADDRESS1 >> 8U) << 1U) | _${ConfigurationName}_ADDRESS_FORMAT1;
    RIIC${n0}.SARL2.UINT32 = _${ConfigurationName}_SLAVE_ADDRESS2 & 0xFFUL;
    RIIC${n0}.SARU2.UINT32 = ((_${ConfigurationName}_SLAVE_ADDRESS2 >> 8U) << 1U) | _${ConfigurationName}_ADDRESS_FORMAT2;
    RIIC${n0}.SER.UINT32 = _${ConfigurationName}_SLAVE_ADDRESS_ENABLE;
    RIIC${n0}.MR1.UINT32 = _${ConfigurationName}_CLOCK_SELECTION;
    RIIC${n0}.BRL.UINT32 = _${ConfigurationName}_SCL_LOW_LEVEL_PERIOD;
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

/* Prepares tx_num bytes from tx_buf for the next master read */
void R_${ConfigurationName}_Slave_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
}

/* Prepares rx_buf for rx_num bytes of the next master write */
void R_${ConfigurationName}_Slave_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if CSI_TX == "enable">
volatile uint16_t * gp_${ConfigurationName}_tx_address;    /* CSIH${n0} transmit buffer address */
volatile uint16_t   g_${ConfigurationName}_tx_num;         /* CSIH${n0} transmit data number */
</#if>
<#if CSI_RX == "enable">
volatile uint16_t * gp_${ConfigurationName}_rx_address;    /* CSIH${n0} receive buffer address */
volatile uint16_t   g_${ConfigurationName}_rx_num;         /* CSIH${n0} receive data number */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Stop CSIH${n0} and mask its interrupts */
    CSIH${n0}.CTL0 = _CSIH_OPERATION_CLOCK_STOP;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIMK = 1U;
    /* Slave mode: the transfer clock comes from the master on CSIH${n0}SC */
    CSIH${n0}.CTL1 = _${ConfigurationName}_CONTROL1;
    CSIH${n0}.CTL2 = _CSIH_SLAVE;
    CSIH${n0}.CFG0 = _${ConfigurationName}_CONFIGURATION0;
    /* Interrupt requests cleared, table reference */
<#if CSI_RX == "enable">
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.UINT16 |= _INT_TABLE_VECTOR;
<#else/>
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.UINT16 |= _INT_TABLE_VECTOR;
</#if>
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.UINT16 |= _INT_TABLE_VECTOR;
    /* Pins: CSIH${n0}SC on ${CSISC} (port ${CSISCUnit}, bit ${CSISCChannel}) */
<#if CSISO>
    /* CSIH${n0}SO on ${CSISO} (port ${CSISOUnit}, bit ${CSISOChannel}), drive strength ${CSISO_DRIVE} */
<#if CSISO_DRIVE == "high">
    PDSC${CSISOUnit} = _PORT_WRITE_PROTECT_KEY;
    PDSC${CSISOUnit} = PDSC${CSISOUnit} | (1UL << ${CSISOChannel}U);
</#if>
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if CSI_RX == "enable">
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 0U;
<#else/>
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 0U;
</#if>
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIMK = 0U;
    CSIH${n0}.CTL0 = _CSIH_OPERATION_CLOCK_PROVIDE<#if CSI_TX == "enable"> | _CSIH_TRANSMISSION_PERMIT</#if><#if CSI_RX == "enable"> | _CSIH_RECEPTION_PERMIT</#if>;
}

void R_${ConfigurationName}_Stop(void)
{
    CSIH${n0}.CTL0 = _CSIH_OPERATION_CLOCK_STOP;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIMK = 1U;
}
<#if CSI_TX == "enable">
<#if CSI_RX == "enable">

/* Prepares tx_num frames to send and as many to receive when the master clocks them; the first frame is written now */
MD_STATUS R_${ConfigurationName}_Send_Receive(uint16_t * const tx_buf, uint16_t tx_num, uint16_t * const rx_buf)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_num = tx_num;
<#else/>

/* Prepares tx_num frames to send when the master clocks them; the first frame is written now */
MD_STATUS R_${ConfigurationName}_Send(uint16_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
</#if>
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_num = tx_num;
    CSIH${n0}.TX0H = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_num--;
    return MD_OK;
}
<#else/>

/* Prepares rx_num frames to receive when the master clocks them */
MD_STATUS R_${ConfigurationName}_Receive(uint16_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_num = rx_num;
    return MD_OK;
}
</#if>

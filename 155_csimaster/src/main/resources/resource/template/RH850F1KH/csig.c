/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if CSI_TX == "enable">
volatile uint16_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t   g_${ConfigurationName}_tx_num;
</#if>
<#if CSI_RX == "enable">
volatile uint16_t * gp_${ConfigurationName}_rx_address;
volatile uint16_t   g_${ConfigurationName}_rx_num;
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Stop CSIG${n0} and mask its interrupts */
    CSIG${n0}.CTL0 = _CSIG_OPERATION_CLOCK_STOP;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 1U;
    INTC2.EIC${CSI_INT_TIRE}.BIT.EIMK = 1U;
    /* Master mode: the transfer clock is the CSI clock / 2^PRS / (2 x K) on CSIG${n0}SC */
    CSIG${n0}.CTL1 = _${ConfigurationName}_CONTROL1;
    CSIG${n0}.CTL2 = _${ConfigurationName}_PRESCALER | _${ConfigurationName}_BAUDRATE;
    CSIG${n0}.CFG0 = _${ConfigurationName}_CONFIGURATION0;
    /* Interrupt requests cleared, table reference */
<#if CSI_TX == "enable">
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.UINT16 |= _CSIG_INT_TABLE_VECTOR;
<#else/>
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.UINT16 |= _CSIG_INT_TABLE_VECTOR;
</#if>
    INTC2.EIC${CSI_INT_TIRE}.BIT.EIRF = 0U;
    INTC2.EIC${CSI_INT_TIRE}.UINT16 |= _CSIG_INT_TABLE_VECTOR;
    /* Pins: CSIG${n0}SC on ${CSISC} (port ${CSISCUnit}, bit ${CSISCChannel}), drive strength ${CSISC_DRIVE} */
<#if CSISC_DRIVE == "high">
    PDSC${CSISCUnit} = _CSIG_PORT_WRITE_PROTECT_KEY;
    PDSC${CSISCUnit} = PDSC${CSISCUnit} | (1UL << ${CSISCChannel}U);
</#if>
<#if CSISO>
    /* CSIG${n0}SO on ${CSISO} (port ${CSISOUnit}, bit ${CSISOChannel}), drive strength ${CSISO_DRIVE} */
<#if CSISO_DRIVE == "high">
    PDSC${CSISOUnit} = _CSIG_PORT_WRITE_PROTECT_KEY;
    PDSC${CSISOUnit} = PDSC${CSISOUnit} | (1UL << ${CSISOChannel}U);
</#if>
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if CSI_TX == "enable">
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 0U;
<#else/>
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 0U;
</#if>
    INTC2.EIC${CSI_INT_TIRE}.BIT.EIRF = 0U;
    INTC2.EIC${CSI_INT_TIRE}.BIT.EIMK = 0U;
    CSIG${n0}.CTL0 = _CSIG_OPERATION_CLOCK_PROVIDE<#if CSI_TX == "enable"> | _CSIG_TRANSMISSION_PERMIT</#if><#if CSI_RX == "enable"> | _CSIG_RECEPTION_PERMIT</#if>;
}

void R_${ConfigurationName}_Stop(void)
{
    CSIG${n0}.CTL0 = _CSIG_OPERATION_CLOCK_STOP;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 1U;
    INTC2.EIC${CSI_INT_TIRE}.BIT.EIMK = 1U;
}
<#if CSI_TX == "enable">

/* Sends tx_num frames<#if CSI_RX == "enable"> and receives as many</#if>; the first frame starts the transfer */
MD_STATUS R_${ConfigurationName}_Send<#if CSI_RX == "enable">_Receive</#if>(uint16_t * const tx_buf, uint16_t tx_num<#if CSI_RX == "enable">, uint16_t * const rx_buf</#if>)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_tx_num = tx_num - 1U;
    gp_${ConfigurationName}_tx_address = tx_buf + 1;
<#if CSI_RX == "enable">
    g_${ConfigurationName}_rx_num = tx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
</#if>
    CSIG${n0}.TX0H = tx_buf[0];
    return MD_OK;
}
<#else/>

/* Receives rx_num frames, each clocked by a dummy write */
MD_STATUS R_${ConfigurationName}_Receive(uint16_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_num = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    CSIG${n0}.TX0H = 0xFFFFU;
    return MD_OK;
}
</#if>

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
    /* Stop CSIH${n0} and mask its interrupts */
    CSIH${n0}.CTL0 = _CSIH_OPERATION_CLOCK_STOP;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 1U;
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIMK = 1U;
    /* Master mode, prescaler and the four transfer rates */
    CSIH${n0}.CTL1 = _${ConfigurationName}_CONTROL1 | _${ConfigurationName}_CHIPSELECT_LEVEL;
    CSIH${n0}.CTL2 = _CSIH_MASTER | _${ConfigurationName}_PRESCALER;
    CSIH${n0}.BRS0 = _${ConfigurationName}_BAUDRATE0;
    CSIH${n0}.BRS1 = _${ConfigurationName}_BAUDRATE1;
    CSIH${n0}.BRS2 = _${ConfigurationName}_BAUDRATE2;
    CSIH${n0}.BRS3 = _${ConfigurationName}_BAUDRATE3;
<#foreach var_chip in getSubTag()>
<#if CHIP_BRS>
    /* Chip select TCSS${n1}: ${CHIP_LEVEL}, baud rate ${CHIP_BRS}, ${CHIP_LENGTH}-bit data (16 written as 0) */
    CSIH${n0}.CFG${n1} = ((uint32_t)${CHIP_BRS}U << 30U) | ${CHIP_PHASE} | ${CHIP_DIRECTION} | ${CHIP_PARITY} | ${CHIP_IDLE_ENFORCE} |
                    (((uint32_t)${CHIP_LENGTH}U & 0x0FU) << 16U) | ((uint32_t)${CHIP_IDLE}U << 12U) | ((uint32_t)${CHIP_HOLD}U << 8U) |
                    ((uint32_t)${CHIP_INTERDATA}U << 4U) | (uint32_t)${CHIP_SETUP}U;
</#if>
</#foreach>
<#if CSI_DATA_CHECK>
    CSIH${n0}.CTL1 |= _${ConfigurationName}_DATA_CHECK;
</#if>
    /* Interrupt priorities and handlers */
<#if CSI_TX == "enable">
    ${CSI_INTC}.EIC${CSI_INT_TIC}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIC}.UINT16 |= _INT_TABLE_VECTOR;
</#if>
<#if CSI_TX == "disable">
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.UINT16 |= _INT_TABLE_VECTOR;
</#if>
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIRE}.UINT16 |= _INT_TABLE_VECTOR;
    /* Pins: CSIH${n0}SC on ${CSISC}, drive strength ${CSISC_DRIVE} */
<#if CSISC_DRIVE == "high">
    PDSC${CSISCUnit} = _PORT_WRITE_PROTECT_KEY;
    PDSC${CSISCUnit} = PDSC${CSISCUnit} | (1UL << ${CSISCChannel}U);
</#if>
<#if CSISO>
    /* CSIH${n0}SO on ${CSISO}, drive strength ${CSISO_DRIVE} */
<#if CSISO_DRIVE == "high">
    PDSC${CSISOUnit} = _PORT_WRITE_PROTECT_KEY;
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
</#if>
<#if CSI_TX == "disable">
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIRF = 0U;
    ${CSI_INTC}.EIC${CSI_INT_TIR}.BIT.EIMK = 0U;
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

/* Sends tx_num frames to the chip selected by chip_id (one bit per TCSSn, within the mask) */
MD_STATUS R_${ConfigurationName}_Send<#if CSI_RX == "enable">_Receive</#if>(uint16_t * const tx_buf, uint16_t tx_num<#if CSI_RX == "enable">, uint16_t * const rx_buf</#if>, uint32_t chip_id)
{
    if ((tx_num < 1U) || (0U == (chip_id & _${ConfigurationName}_CHIPSELECT_MASK)))
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_tx_num = tx_num - 1U;
    gp_${ConfigurationName}_tx_address = tx_buf + 1;
<#if CSI_RX == "enable">
    g_${ConfigurationName}_rx_num = tx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
</#if>
    CSIH${n0}.TX0W = ((~chip_id & _${ConfigurationName}_CHIPSELECT_MASK) << 16U) | tx_buf[0];
    return MD_OK;
}
</#if>
<#if CSI_TX == "disable">

/* Receives rx_num frames from the chip selected by chip_id, clocked by dummy writes */
MD_STATUS R_${ConfigurationName}_Receive(uint16_t * const rx_buf, uint16_t rx_num, uint32_t chip_id)
{
    if ((rx_num < 1U) || (0U == (chip_id & _${ConfigurationName}_CHIPSELECT_MASK)))
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_num = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    CSIH${n0}.TX0W = ((~chip_id & _${ConfigurationName}_CHIPSELECT_MASK) << 16U);
    return MD_OK;
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if MSPI_TX == "enable">
volatile uint32_t * gp_${ConfigurationName}_tx_address;    /* MSPI${n0} channel ${n1} transmit buffer address */
volatile uint16_t   g_${ConfigurationName}_tx_count;       /* MSPI${n0} channel ${n1} transmit data number */
</#if>
<#if MSPI_RX == "enable">
volatile uint32_t * gp_${ConfigurationName}_rx_address;    /* MSPI${n0} channel ${n1} receive buffer address */
volatile uint16_t   g_${ConfigurationName}_rx_count;       /* MSPI${n0} channel ${n1} receive data number */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Mask and clear the interrupts of the channel */
    INTC2.EIC${INTMSPIFE_NUM}.UINT16 = (INTC2.EIC${INTMSPIFE_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
    INTC2.EIC${INTMSPIERR_NUM}.UINT16 = (INTC2.EIC${INTMSPIERR_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
<#if MSPI_TX == "enable">
    INTC2.EIC${INTMSPITX_NUM}.UINT16 = (INTC2.EIC${INTMSPITX_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
</#if>
<#if MSPI_RX == "enable">
    INTC2.EIC${INTMSPIRX_NUM}.UINT16 = (INTC2.EIC${INTMSPIRX_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
</#if>
    /* Set the interrupt priorities */
    INTC2.EIC${INTMSPIFE_NUM}.UINT16 = (INTC2.EIC${INTMSPIFE_NUM}.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | ${INTMSPIFE_PRIORITY};
    INTC2.EIC${INTMSPIERR_NUM}.UINT16 = (INTC2.EIC${INTMSPIERR_NUM}.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | ${INTMSPIERR_PRIORITY};
<#if MSPI_TX == "enable">
    INTC2.EIC${INTMSPITX_NUM}.UINT16 = (INTC2.EIC${INTMSPITX_NUM}.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | ${INTMSPITX_PRIORITY};
<#if INTMSPITXn_NUM != "false">
    INTC2.EIC${INTMSPITXn_NUM}.UINT16 = (INTC2.EIC${INTMSPITXn_NUM}.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | ${INTMSPITXn_PRIORITY};
</#if>
</#if>
<#if MSPI_RX == "enable">
    INTC2.EIC${INTMSPIRX_NUM}.UINT16 = (INTC2.EIC${INTMSPIRX_NUM}.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | ${INTMSPIRX_PRIORITY};
<#if INTMSPIRXn_NUM != "false">
    INTC2.EIC${INTMSPIRXn_NUM}.UINT16 = (INTC2.EIC${INTMSPIRXn_NUM}.UINT16 & (uint16_t)~_MSPI_INT_PRIORITY_MASK) | ${INTMSPIRXn_PRIORITY};
</#if>
</#if>
    /* Stop the unit and set it as slave */
    MSPI${n0}.CTL0 = _MSPI_UNIT_OPERATION_DISABLE;
    MSPI${n0}.CTL1 = _${ConfigurationName}_UNIT_CONTROL1;
    /* Channel ${n1}: mode and frame (the master supplies the clock) */
    MSPI${n0}.CFG0${n1} = _${ConfigurationName}_CONFIGURATION0;
    MSPI${n0}.CFG1${n1} = _${ConfigurationName}_CONFIGURATION1;
    MSPI${n0}.CFG3${n1} = _${ConfigurationName}_FRAME_LENGTH;
    MSPI${n0}.CFSET${n1} = _${ConfigurationName}_FRAME_COUNT;
<#if MSPI_CHANNEL_MODE != "direct">
    MSPI${n0}.RASTAD${n1} = _${ConfigurationName}_RAM_START_ADDRESS;
</#if>
    MSPI${n0}.SSEL${n1} = _${ConfigurationName}_HW_TRIGGER;
<#if MSPI_TRIGGER == "dma">
<#if MSPI_TRIGGER_ALTERNATIVE>
    /* DMA trigger of channel ${n1}: <#if MSPI_TRIGGER_ALTERNATIVE == "enable">alternative triggers<#else/>triggers 1 and 2</#if> */
</#if>
</#if>
<#if MSPI_TRIGGER == "dts">
<#if MSPI_DTS_TRIGGER_ALTERNATIVE>
    /* DTS trigger of channel ${n1}: <#if MSPI_DTS_TRIGGER_ALTERNATIVE == "enable">alternative triggers<#else/>triggers 1 and 2</#if> */
</#if>
</#if>
    /* Start the unit */
    MSPI${n0}.CTL0 = _MSPI_UNIT_OPERATION_ENABLE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear and unmask the interrupts, enable channel ${n1} */
    INTC2.EIC${INTMSPIFE_NUM}.UINT16 &= (uint16_t)~(_MSPI_INT_REQUEST | _MSPI_INT_MASK);
    INTC2.EIC${INTMSPIERR_NUM}.UINT16 &= (uint16_t)~(_MSPI_INT_REQUEST | _MSPI_INT_MASK);
<#if MSPI_TX == "enable">
    INTC2.EIC${INTMSPITX_NUM}.UINT16 &= (uint16_t)~(_MSPI_INT_REQUEST | _MSPI_INT_MASK);
</#if>
<#if MSPI_RX == "enable">
    INTC2.EIC${INTMSPIRX_NUM}.UINT16 &= (uint16_t)~(_MSPI_INT_REQUEST | _MSPI_INT_MASK);
</#if>
    MSPI${n0}.CSTS${n1} = _MSPI_CHANNEL_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    MSPI${n0}.CSTC${n1} = _MSPI_CHANNEL_DISABLE;
    INTC2.EIC${INTMSPIFE_NUM}.UINT16 = (INTC2.EIC${INTMSPIFE_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
    INTC2.EIC${INTMSPIERR_NUM}.UINT16 = (INTC2.EIC${INTMSPIERR_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
<#if MSPI_TX == "enable">
    INTC2.EIC${INTMSPITX_NUM}.UINT16 = (INTC2.EIC${INTMSPITX_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
</#if>
<#if MSPI_RX == "enable">
    INTC2.EIC${INTMSPIRX_NUM}.UINT16 = (INTC2.EIC${INTMSPIRX_NUM}.UINT16 | _MSPI_INT_MASK) & (uint16_t)~_MSPI_INT_REQUEST;
</#if>
}
<#if MSPI_TX == "enable">

/* Sends tx_num frames from tx_buf; the transmission interrupt sends the rest */
MD_STATUS R_${ConfigurationName}_Send(uint32_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num - 1U;
    MSPI${n0}.TXDA0${n1} = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    MSPI${n0}.CSTS${n1} = _MSPI_CHANNEL_SOFTWARE_TRIGGER;
    return MD_OK;
}
</#if>
<#if MSPI_RX == "enable">

/* Receives rx_num frames into rx_buf in the reception interrupt */
MD_STATUS R_${ConfigurationName}_Receive(uint32_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = rx_num;
    return MD_OK;
}
</#if>

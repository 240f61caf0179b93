/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if SCI3_TX == "enable">
volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* SCI3${n0} transmit buffer address */
volatile uint16_t  g_${ConfigurationName}_tx_count;       /* SCI3${n0} transmit data number */
</#if>
<#if SCI3_RX == "enable">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* SCI3${n0} receive buffer address */
volatile uint16_t  g_${ConfigurationName}_rx_count;       /* SCI3${n0} receive data number */
volatile uint16_t  g_${ConfigurationName}_rx_length;      /* SCI3${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Stop transmission and reception */
    SCI3${n0}.SCR = _SCI3_SCR_CLEAR;
<#if SCI3_TX == "enable">
    /* Mask and clear INTSCI3${n0}TXI and INTSCI3${n0}TEI */
    INTC2.EIC${SCI3_TXI_NUM}.UINT16 = (INTC2.EIC${SCI3_TXI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
    INTC2.EIC${SCI3_TEI_NUM}.UINT16 = (INTC2.EIC${SCI3_TEI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
</#if>
<#if SCI3_RX == "enable">
    /* Mask and clear INTSCI3${n0}RXI and INTSCI3${n0}ERI */
    INTC2.EIC${SCI3_RXI_NUM}.UINT16 = (INTC2.EIC${SCI3_RXI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
    INTC2.EIC${SCI3_ERI_NUM}.UINT16 = (INTC2.EIC${SCI3_ERI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
</#if>
    /* Transfer clock, frame format, bit rate */
    SCI3${n0}.SCR = _${ConfigurationName}_SCR_CKE;
    SCI3${n0}.SMR = _${ConfigurationName}_SMR;
    SCI3${n0}.SCMR = _${ConfigurationName}_SCMR;
    SCI3${n0}.SEMR = _${ConfigurationName}_SEMR;
    SCI3${n0}.BRR = _${ConfigurationName}_BRR;
<#if SCI3_BITRATEM == "enable">
    SCI3${n0}.MDDR = _${ConfigurationName}_MDDR;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if SCI3_TX == "enable">
    /* Clear and unmask INTSCI3${n0}TXI and INTSCI3${n0}TEI */
    INTC2.EIC${SCI3_TXI_NUM}.UINT16 &= (uint16_t)~(_SCI3_INT_REQUEST | _SCI3_INT_MASK);
    INTC2.EIC${SCI3_TEI_NUM}.UINT16 &= (uint16_t)~(_SCI3_INT_REQUEST | _SCI3_INT_MASK);
</#if>
<#if SCI3_RX == "enable">
    /* Clear and unmask INTSCI3${n0}RXI and INTSCI3${n0}ERI */
    INTC2.EIC${SCI3_RXI_NUM}.UINT16 &= (uint16_t)~(_SCI3_INT_REQUEST | _SCI3_INT_MASK);
    INTC2.EIC${SCI3_ERI_NUM}.UINT16 &= (uint16_t)~(_SCI3_INT_REQUEST | _SCI3_INT_MASK);
</#if>
<#if SCI3_TX_ONLY == "enable">
    /* Transmission only */
    SCI3${n0}.SCR |= (uint8_t)(_SCI3_TE | _SCI3_TIE | _SCI3_TEIE);
<#else/>
<#if SCI3_RX_ONLY == "enable">
    /* Reception only */
    SCI3${n0}.SCR |= (uint8_t)(_SCI3_RE | _SCI3_RIE);
<#else/>
    /* Simultaneous transmission and reception */
    SCI3${n0}.SCR |= (uint8_t)(_SCI3_TE | _SCI3_TIE | _SCI3_TEIE | _SCI3_RE | _SCI3_RIE);
</#if>
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    SCI3${n0}.SCR = _${ConfigurationName}_SCR_CKE;
<#if SCI3_TX == "enable">
    INTC2.EIC${SCI3_TXI_NUM}.UINT16 = (INTC2.EIC${SCI3_TXI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
    INTC2.EIC${SCI3_TEI_NUM}.UINT16 = (INTC2.EIC${SCI3_TEI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
</#if>
<#if SCI3_RX == "enable">
    INTC2.EIC${SCI3_RXI_NUM}.UINT16 = (INTC2.EIC${SCI3_RXI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
    INTC2.EIC${SCI3_ERI_NUM}.UINT16 = (INTC2.EIC${SCI3_ERI_NUM}.UINT16 | _SCI3_INT_MASK) & (uint16_t)~_SCI3_INT_REQUEST;
</#if>
}
<#if SCI3_TX_ONLY == "enable">

/* Sends tx_num bytes from tx_buf, clocked on SCI3${n0}SCK; INTSCI3${n0}TXI sends the rest */
MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num - 1U;
    SCI3${n0}.TDR = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    return MD_OK;
}
<#else/>
<#if SCI3_RX_ONLY == "enable">

/* Receives rx_num bytes into rx_buf, clocked on SCI3${n0}SCK, through INTSCI3${n0}RXI */
MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    return MD_OK;
}
<#else/>

/* Sends tx_num bytes from tx_buf and receives as many into rx_buf on the same SCI3${n0}SCK clock */
MD_STATUS R_${ConfigurationName}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = tx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num - 1U;
    SCI3${n0}.TDR = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    return MD_OK;
}
</#if>
</#if>

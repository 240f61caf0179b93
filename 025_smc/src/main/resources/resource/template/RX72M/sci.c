/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_group = "BL0"/><#if n0 == "7" || n0 == "8" || n0 == "9" || n0 == "10" || n0 == "11"><#local var_group = "AL0"/></#if>

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "RECEIVE">
volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* SCI${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;        /* SCI${n0} transmit data number */
</#if>
<#if WorkMode != "TRANSMIT">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* SCI${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;        /* SCI${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;       /* SCI${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Disable the group ${var_group} sources TEI${n0} and ERI${n0} and release the module stop state */
    ICU.GEN${var_group}.BIT.EN${TEI_GROUP} = 0U;
    ICU.GEN${var_group}.BIT.EN${ERI_GROUP} = 0U;
    MSTP(SCI${n0}) = 0U;

    /* Interrupt priorities of SCI${n0} (TEI${n0}/ERI${n0}: group ${var_group}, set by R_Interrupt_Create) */
<#if WorkMode != "RECEIVE">
    IPR(SCI${n0}, TXI${n0}) = ${TXI_PRIORITY};
</#if>
<#if WorkMode != "TRANSMIT">
    IPR(SCI${n0}, RXI${n0}) = ${RXI_PRIORITY};
</#if>

    /* Clear the serial control register (SCR) and select the transfer clock (CKE) */
    SCI${n0}.SCR.BYTE = 0x00U;
    SCI${n0}.SCR.BYTE = ${CKE};

    /* Simple I2C off; SPI mode register (SPMR): CTS#/RTS#, clock delay (CKPH), clock polarity (CKPOL) */
    SCI${n0}.SIMR1.BIT.IICM = 0U;
    SCI${n0}.SPMR.BYTE = ${CTSE} | ${CKPH} | ${CKPOL};

    /* Serial mode register (SMR): clock synchronous mode, clock select (CKS) */
    SCI${n0}.SMR.BYTE = _80_SCI_CLOCK_SYNCHRONOUS_MODE | ${CKS};

    /* Smart card mode register (SCMR): transfer direction, data inversion, 8-bit data */
    SCI${n0}.SCMR.BYTE = _62_SCI_SCMR_DEFAULT | ${SDIR} | ${SCMR_SINV} | _10_SCI_DATA_LENGTH_7_OR_8;

    /* Serial extended mode register (SEMR): bit rate modulation */
    SCI${n0}.SEMR.BYTE = ${BRME};
<#if FM>

    /* FIFO control register (FCR): FIFO mode with the FIFOs reset, trigger numbers */
    SCI${n0}.FCR.WORD = ${FM}<#if TFRST> | ${TFRST} | ${TX_TRIGGER}</#if><#if RFRST> | ${RFRST}</#if>;
<#if RX_TRIGGER>
    SCI${n0}.FCR.BIT.RTRG = ${RX_TRIGGER};
</#if>
<#if RSTRG>
    SCI${n0}.FCR.BIT.RSTRG = ${RSTRG};
</#if>
</#if>

    /* Bit rate */
    SCI${n0}.BRR = _${ConfigurationName}_BRR_VALUE;
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
    SCI${n0}.MDDR = _${ConfigurationName}_MDDR_VALUE;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if WorkMode != "RECEIVE">
    /* Clear and enable the transmit interrupts */
    IR(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, TXI${n0}) = 1U;
    ICU.GEN${var_group}.BIT.EN${TEI_GROUP} = 1U;
    IEN(ICU, GROUP${var_group}) = 1U;
</#if>
<#if WorkMode != "TRANSMIT">
    /* Clear and enable the receive interrupts */
    IR(SCI${n0}, RXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 1U;
<#if ERIEnable>
    ICU.GEN${var_group}.BIT.EN${ERI_GROUP} = 1U;
    IEN(ICU, GROUP${var_group}) = 1U;
</#if>
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the serial transmission and reception and their interrupts */
    SCI${n0}.SCR.BYTE &= 0x03U;
    IEN(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 0U;
    ICU.GEN${var_group}.BIT.EN${TEI_GROUP} = 0U;
    ICU.GEN${var_group}.BIT.EN${ERI_GROUP} = 0U;
    IR(SCI${n0}, TXI${n0}) = 0U;
    IR(SCI${n0}, RXI${n0}) = 0U;
}
<#if WorkMode != "RECEIVE">

MD_STATUS R_${ConfigurationName}_Serial_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (1U > tx_num)
    {
        return MD_ARGERROR;
    }

    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
<#if TransHandle == "DTC">
    /* Transmit data are moved to TDR by the DTC */
</#if>

    /* Enable transmission and the transmit interrupts (SCR.TIE, SCR.TE) */
    SCI${n0}.SCR.BYTE |= 0xA0U;

    return MD_OK;
}
</#if>
<#if WorkMode != "TRANSMIT">

MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (1U > rx_num)
    {
        return MD_ARGERROR;
    }

    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
<#if RecvHandle == "DTC">
    /* Receive data are moved from RDR by the DTC */
</#if>

    /* Enable reception and the receive interrupts (SCR.RIE, SCR.RE) */
    SCI${n0}.SCR.BYTE |= 0x50U;

    return MD_OK;
}
</#if>
<#if WorkMode == "TRANSRECV">

MD_STATUS R_${ConfigurationName}_Serial_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf, uint16_t rx_num)
{
    if ((1U > tx_num) || (1U > rx_num))
    {
        return MD_ARGERROR;
    }

    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;

    /* Enable transmission and reception at once with their interrupts (SCR.TIE, SCR.RIE, SCR.TE, SCR.RE) */
    SCI${n0}.SCR.BYTE |= 0xF0U;

    return MD_OK;
}
</#if>

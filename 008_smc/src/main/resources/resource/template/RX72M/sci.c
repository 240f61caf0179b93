/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_group = "BL0"/><#if n0 == "7" || n0 == "8" || n0 == "9" || n0 == "10" || n0 == "11"><#local var_group = "AL0"/></#if>

#include "r_cg_macrodriver.h"
#include "r_smc_interrupt.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "RV" && WorkMode != "MULRV">
volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* SCI${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;        /* SCI${n0} transmit data number */
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* SCI${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;        /* SCI${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;       /* SCI${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Release the module stop state */
    MSTP(SCI${n0}) = 0U;

    /* Interrupt priorities (Interrupts page): TXI${n0}, RXI${n0}; TEI${n0} and ERI${n0} take the group ${var_group} priority */
<#if WorkMode != "RV" && WorkMode != "MULRV">
    IPR(SCI${n0}, TXI${n0}) = SCI${n0}_TXI${n0}_PRIORITY;
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">
    IPR(SCI${n0}, RXI${n0}) = SCI${n0}_RXI${n0}_PRIORITY;
</#if>

    /* Clear the serial control register (SCR) and select the clock (CKE) */
    SCI${n0}.SCR.BYTE = 0x00U;
    SCI${n0}.SCR.BYTE = ${CKE};

    /* Asynchronous mode: simple I2C and SPI off, CTS#/RTS# selection (SPMR) */
    SCI${n0}.SIMR1.BIT.IICM = 0U;
    SCI${n0}.SPMR.BYTE = ${CTSE};

    /* Serial mode register (SMR): clock, stop bit, parity, multi-processor mode, character length */
    SCI${n0}.SMR.BYTE = ${CKS}<#if STOP> | ${STOP}</#if><#if PE> | ${PE}</#if><#if PM> | ${PM}</#if> | ${MP} | ${CHR};

    /* Smart card mode register (SCMR): transfer direction, data inversion, character length */
    SCI${n0}.SCMR.BYTE = _62_SCI_SCMR_DEFAULT | ${SDIR} | ${SCMR_SINV} | ${CHR1};

    /* Serial extended mode register (SEMR) */
    SCI${n0}.SEMR.BYTE = ${BGDM} | ${ABCS} | ${ABCSE} | ${BRME}<#if RXDESEL> | ${RXDESEL}</#if><#if NFEN> | ${NFEN}</#if>;
<#if NFEN == "_20_SCI_NOISE_FILTER_ENABLE">

    /* Noise filter clock (SNFR) */
    SCI${n0}.SNFR.BYTE = ${NFCS};
</#if>
<#if FM>
<#if FM == "_0001_SCI_FIFO_MODE">

    /* FIFO control register (FCR): FIFO mode with the FIFOs reset, trigger numbers, receive data ready interrupt */
    SCI${n0}.FCR.WORD = ${FM}<#if TFRST> | ${TFRST} | ${TTRG}</#if><#if RFRST> | ${RFRST} | ${DRES}</#if>;
<#if RTRG>
    SCI${n0}.FCR.BIT.RTRG = ${RTRG}U;
</#if>
<#if RSTRG>
    SCI${n0}.FCR.BIT.RSTRG = ${RSTRG}U;
</#if>
</#if>
</#if>

    /* Bit rate */
    SCI${n0}.BRR = _${ConfigurationName}_BRR_VALUE;
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
    SCI${n0}.MDDR = _${ConfigurationName}_MDDR_VALUE;
</#if>
<#if DCME>
<#if DCME == "_80_SCI_DATA_MATCH_ENABLE">

    /* Data match detection (DCCR) and compare data (CDR) */
    SCI${n0}.CDR.WORD = 0x${CDR}U;
    SCI${n0}.DCCR.BYTE = ${DCME}<#if IDSEL> | ${IDSEL}</#if>;
</#if>
</#if>
<#if SCKPin>

    /* ${SCKPin} pin: clock output or external clock input */
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if WorkMode != "RV" && WorkMode != "MULRV">
    /* Clear and enable the transmit interrupts */
    IR(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, TXI${n0}) = 1U;
    ICU.GEN${var_group}.BIT.EN${TEIGroupVect} = 1U;
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">
    /* Clear and enable the receive interrupts */
    IR(SCI${n0}, RXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 1U;
<#if ERIEnable>
    ICU.GEN${var_group}.BIT.EN${ERIGroupVect} = 1U;
</#if>
</#if>
    IEN(ICU, GROUP${var_group}) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the serial transmission and reception and their interrupts */
    SCI${n0}.SCR.BYTE &= 0x0BU;
    IEN(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 0U;
    ICU.GEN${var_group}.BIT.EN${TEIGroupVect} = 0U;
    ICU.GEN${var_group}.BIT.EN${ERIGroupVect} = 0U;
    IR(SCI${n0}, TXI${n0}) = 0U;
    IR(SCI${n0}, RXI${n0}) = 0U;
}
<#if WorkMode != "RV" && WorkMode != "MULRV">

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
<#if INSTRANS_EN == "Enable">

    /* Write the first data at once */
<#if MP == "_04_SCI_MULTI_PROCESSOR_ENABLE">
    SCI${n0}.SSR.BIT.MPBT = 0U;
</#if>
    SCI${n0}.TDR = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
</#if>

    return MD_OK;
}
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">

MD_STATUS R_${ConfigurationName}_Serial_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (1U > rx_num)
    {
        return MD_ARGERROR;
    }

    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
<#if WorkMode == "MULRV" || WorkMode == "MULBOTH">

    /* Wait for the ID frame of this station */
    SCI${n0}.SCR.BIT.MPIE = 1U;
</#if>
<#if RecvHandle == "DTC">
    /* Receive data are moved from RDR by the DTC */
</#if>

    /* Enable reception and the receive interrupts (SCR.RIE, SCR.RE) */
    SCI${n0}.SCR.BYTE |= 0x50U;

    return MD_OK;
}
</#if>

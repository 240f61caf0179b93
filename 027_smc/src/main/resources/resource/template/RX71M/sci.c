/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* SCI${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;        /* SCI${n0} transmit data number */
<#if SCI_MODE != "TX">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* SCI${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;        /* SCI${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;       /* SCI${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Disable the group ${GrpName} sources TEI${n0} (bit ${TEIGrpNo})<#if SCI_MODE != "TX"> and ERI${n0} (bit ${ERIGrpNo})</#if> */
    ICU.GEN${GrpName}.BIT.EN${TEIGrpNo} = 0U;
<#if SCI_MODE != "TX">
    ICU.GEN${GrpName}.BIT.EN${ERIGrpNo} = 0U;
</#if>

    /* Release the module stop state */
    MSTP(SCI${n0}) = 0U;

    /* Interrupt priorities: TXI${n0}<#if SCI_MODE != "TX">, RXI${n0}</#if> and group ${GrpName} */
    IPR(SCI${n0}, TXI${n0}) = ${PRITX};
<#if SCI_MODE != "TX">
    IPR(SCI${n0}, RXI${n0}) = ${PRIRX};
</#if>
    IPR(ICU, GROUP${GrpName}) = ${PRIEXSCI};

    /* Clear the serial control register (SCR) and select the transfer clock (CKE) */
    SCI${n0}.SCR.BYTE = 0x00U;
    SCI${n0}.SCR.BYTE = ${SCI_CKE};

    /* Simple I2C off; SPI mode register (SPMR): SS# pin (SSE), master/slave (MSS), clock delay (CKPH), polarity (CKPOL) */
    SCI${n0}.SIMR1.BIT.IICM = 0U;
    SCI${n0}.SPMR.BYTE = ${SCI_SSE} | ${SCI_MSS} | ${SCI_CKPH} | ${SCI_CKPOL};

<#if SCI_MSS == "_00_SCI_SPI_MASTER">
    /* Serial mode register (SMR): clock synchronous mode, clock select (CKS) */
    SCI${n0}.SMR.BYTE = _80_SCI_CLOCK_SYNCHRONOUS_MODE | ${SCI_CKS};
<#else/>
    /* Serial mode register (SMR): clock synchronous mode */
    SCI${n0}.SMR.BYTE = _80_SCI_CLOCK_SYNCHRONOUS_MODE;
</#if>

    /* Smart card mode register (SCMR): transfer direction, data inversion, 8-bit data */
    SCI${n0}.SCMR.BYTE = _62_SCI_SCMR_DEFAULT | ${SCI_SDIR} | ${SCI_SINV} | _10_SCI_DATA_LENGTH_7_OR_8;
<#if SCI_MSS == "_00_SCI_SPI_MASTER">

    /* Serial extended mode register (SEMR): bit rate modulation */
    SCI${n0}.SEMR.BYTE = ${SCI_BRME};

    /* Bit rate */
    SCI${n0}.BRR = _${SCI_BRR}_${ConfigurationName}_BRR_VALUE;
<#if SCI_BRME == "_04_SCI_BIT_MODULATION_ENABLE">
    SCI${n0}.MDDR = _${SCI_MDDR}_${ConfigurationName}_MDDR_VALUE;
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear and enable the transmit interrupts */
    IR(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, TXI${n0}) = 1U;
    ICU.GEN${GrpName}.BIT.EN${TEIGrpNo} = 1U;
<#if SCI_MODE != "TX">
    /* Clear and enable the receive interrupts */
    IR(SCI${n0}, RXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 1U;
<#if ERI_EN == "Enable">
    ICU.GEN${GrpName}.BIT.EN${ERIGrpNo} = 1U;
</#if>
</#if>
    IEN(ICU, GROUP${GrpName}) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable transmission, reception and their interrupts */
    SCI${n0}.SCR.BYTE &= 0x03U;
    IEN(SCI${n0}, TXI${n0}) = 0U;
    ICU.GEN${GrpName}.BIT.EN${TEIGrpNo} = 0U;
<#if SCI_MODE != "TX">
    IEN(SCI${n0}, RXI${n0}) = 0U;
    ICU.GEN${GrpName}.BIT.EN${ERIGrpNo} = 0U;
</#if>
}
<#if SCI_MODE == "TX">

MD_STATUS R_${ConfigurationName}_SPI_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (1U > tx_num)
    {
        return MD_ARGERROR;
    }

    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;

    /* Enable transmission and the transmit interrupt (SCR.TIE, SCR.TE) */
    SCI${n0}.SCR.BYTE |= 0xA0U;

    return MD_OK;
}
<#else/>

MD_STATUS R_${ConfigurationName}_SPI_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf)
{
    if (1U > tx_num)
    {
        return MD_ARGERROR;
    }

    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = tx_num;

    /* Enable transmission and reception at once with their interrupts (SCR.TIE, SCR.RIE, SCR.TE, SCR.RE) */
    SCI${n0}.SCR.BYTE |= 0xF0U;

    return MD_OK;
}
</#if>

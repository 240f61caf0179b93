/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "RECEIVE">
volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* SCIFA${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;        /* SCIFA${n0} transmit data number */
</#if>
<#if WorkMode != "TRANSMIT">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* SCIFA${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;        /* SCIFA${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;       /* SCIFA${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    volatile uint32_t w_count;

    /* Disable the group AL0 sources TEIF${n0}, ERIF${n0} and BRIF${n0} and release the module stop state */
    ICU.GENAL0.BIT.EN${TEI_GROUP} = 0U;
    ICU.GENAL0.BIT.EN${ERI_GROUP} = 0U;
    ICU.GENAL0.BIT.EN${BRI_GROUP} = 0U;
    MSTP(SCIFA${n0}) = 0U;

    /* Interrupt priorities of SCIFA${n0} (TEIF${n0}/ERIF${n0}/BRIF${n0}: group AL0, set by R_Interrupt_Create) */
<#if WorkMode != "RECEIVE">
    IPR(SCIFA${n0}, TXIF${n0}) = ${TXI_PRIORITY};
</#if>
<#if WorkMode != "TRANSMIT">
    IPR(SCIFA${n0}, RXIF${n0}) = ${RXI_PRIORITY};
</#if>

    /* Clear the serial control register (SCR) and select the transfer clock (CKE) */
    SCIFA${n0}.SCR.WORD = 0x0000U;
    SCIFA${n0}.SCR.WORD = ${CKE};

    /* Reset the FIFOs (FCR.TFRST, FCR.RFRST) and set the loop-back test */
    SCIFA${n0}.FCR.WORD = 0x0006U | ${LOOP};

    /* Serial mode register (SMR): clock synchronous mode, clock select (CKS) */
    SCIFA${n0}.SMR.WORD = _0080_SCIF_CLOCK_SYNCHRONOUS_MODE | ${CKS};

    /* Serial extended mode register (SEMR): transfer direction, bit rate modulation */
    SCIFA${n0}.SEMR.BYTE = ${SDIR} | ${BRME};

    /* Bit rate */
    SCIFA${n0}.BRR = _${ConfigurationName}_BRR_VALUE;
<#if BRME == "_0004_SCIF_BIT_MODULATION_ENABLE">
    SCIFA${n0}.MDDR = _${ConfigurationName}_MDDR_VALUE;
</#if>

    /* Wait for one bit period */
    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_TIME; w_count++)
    {
        nop();
    }

    /* FIFO data trigger numbers (FTCR)<#if TTDataNumValid>: transmit ${TX_TRIGGER}</#if><#if RTDataNumValid>: receive ${RX_TRIGGER}</#if> */
    SCIFA${n0}.FTCR.WORD = _1000_SCIF_TFTC_VALID | _0010_SCIF_RFTC_VALID<#if TTDataNumValid> | ${TX_TRIGGER}</#if><#if RTDataNumValid> | ${RX_TRIGGER}</#if>;

    /* Release the FIFO resets */
    SCIFA${n0}.FCR.WORD &= 0xFFF9U;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if WorkMode != "RECEIVE">
    /* Clear and enable the transmit interrupts */
    IR(SCIFA${n0}, TXIF${n0}) = 0U;
    IEN(SCIFA${n0}, TXIF${n0}) = 1U;
    ICU.GENAL0.BIT.EN${TEI_GROUP} = 1U;
</#if>
<#if WorkMode != "TRANSMIT">
    /* Clear and enable the receive interrupts */
    IR(SCIFA${n0}, RXIF${n0}) = 0U;
    IEN(SCIFA${n0}, RXIF${n0}) = 1U;
    ICU.GENAL0.BIT.EN${ERI_GROUP} = 1U;
    ICU.GENAL0.BIT.EN${BRI_GROUP} = 1U;
</#if>
    IEN(ICU, GROUPAL0) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the serial transmission and reception and their interrupts */
    SCIFA${n0}.SCR.WORD &= 0x0003U;
    IEN(SCIFA${n0}, TXIF${n0}) = 0U;
    IEN(SCIFA${n0}, RXIF${n0}) = 0U;
    ICU.GENAL0.BIT.EN${TEI_GROUP} = 0U;
    ICU.GENAL0.BIT.EN${ERI_GROUP} = 0U;
    ICU.GENAL0.BIT.EN${BRI_GROUP} = 0U;
    IR(SCIFA${n0}, TXIF${n0}) = 0U;
    IR(SCIFA${n0}, RXIF${n0}) = 0U;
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
    /* Transmit data are moved to FTDR by the DTC */
</#if>

    /* Enable transmission and the transmit interrupts (SCR.TIE, SCR.TE) */
    SCIFA${n0}.SCR.WORD |= 0x00A0U;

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
    /* Receive data are moved from FRDR by the DTC */
</#if>

    /* Enable reception and the receive interrupts (SCR.RIE, SCR.RE) */
    SCIFA${n0}.SCR.WORD |= 0x0050U;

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
    SCIFA${n0}.SCR.WORD |= 0x00F0U;

    return MD_OK;
}
</#if>

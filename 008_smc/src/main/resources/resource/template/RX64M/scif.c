/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_smc_interrupt.h"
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

    /* Release the module stop state */
    MSTP(SCIFA${n0}) = 0U;

    /* Clear the serial control register (SCR) and reset the FIFOs */
    SCIFA${n0}.SCR.WORD = 0x0000U;
    SCIFA${n0}.FCR.WORD = _0004_SCIF_TX_FIFO_RESET | _0002_SCIF_RX_FIFO_RESET;

    /* Serial mode register (SMR): clock, stop bit, parity, character length */
    SCIFA${n0}.SMR.WORD = ${CKS} |<#if "V" + STOP != "V"> ${STOP} |</#if> ${PE} | ${PM} | ${CHR};

    /* Serial extended mode register (SEMR) */
    SCIFA${n0}.SEMR.BYTE = ${BGDM} | ${ABCS} | ${BRME} |<#if "V" + NFEN != "V"> ${NFEN} |</#if> ${DIR};

    /* Bit rate */
    SCIFA${n0}.BRR = _${ConfigurationName}_BRR_VALUE;
<#if BRME == "_20_SCIF_BIT_MODULATION_ENABLE">
    SCIFA${n0}.MDDR = _${ConfigurationName}_MDDR_VALUE;
</#if>

    /* Wait for one bit time */
    for (w_count = 0U; w_count < _${ConfigurationName}_WAIT_TIME; w_count++)
    {
        nop();
    }

    /* FIFO trigger numbers (FTCR) */
    SCIFA${n0}.FTCR.WORD = 0x0000U<#if WorkMode != "RECEIVE"> | _0080_SCIF_TX_TRIGGER_SELECT | _${ConfigurationName}_TX_TRIGGER</#if><#if WorkMode != "TRANSMIT"> | _8000_SCIF_RX_TRIGGER_SELECT | _${ConfigurationName}_RX_TRIGGER</#if>;

    /* FIFO control register (FCR): FIFO resets released, loopback, modem control */
    SCIFA${n0}.FCR.WORD = ${LOOP} | ${MCE};

    /* Serial control register (SCR): clock */
    SCIFA${n0}.SCR.WORD = ${CKE};

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if WorkMode != "RECEIVE">
    /* Transmit interrupts: TXIF${n0} and TEIF${n0} (group AL0 bit ${TEIGroupVect}) */
    ICU.GENAL0.BIT.EN${TEIGroupVect} = 1U;
</#if>
<#if WorkMode != "TRANSMIT">
    /* Receive interrupts: RXIF${n0}, ERIF${n0}, BRIF${n0} and DRIF${n0} (group AL0 bits ${ERIGroupVect}, ${BRIGroupVect}, ${DRIGroupVect}) */
    ICU.GENAL0.BIT.EN${ERIGroupVect} = 1U;
    ICU.GENAL0.BIT.EN${BRIGroupVect} = 1U;
    ICU.GENAL0.BIT.EN${DRIGroupVect} = 1U;
</#if>
    IEN(ICU, GROUPAL0) = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the serial transmission and reception and their interrupts */
    SCIFA${n0}.SCR.WORD &= 0x000BU;
    ICU.GENAL0.BIT.EN${TEIGroupVect} = 0U;
    ICU.GENAL0.BIT.EN${ERIGroupVect} = 0U;
    ICU.GENAL0.BIT.EN${BRIGroupVect} = 0U;
    ICU.GENAL0.BIT.EN${DRIGroupVect} = 0U;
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
<#if INSTRANS_EN == "Enable">

    /* Write the first data at once */
    SCIFA${n0}.FTDR = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
</#if>

    /* Enable transmission and the transmit interrupt (SCR.TIE, SCR.TE) */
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

    /* Enable reception and the receive interrupts (SCR.RIE, SCR.RE, SCR.REIE) */
    SCIFA${n0}.SCR.WORD |= 0x0058U;

    return MD_OK;
}
</#if>

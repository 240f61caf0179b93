/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

volatile uint32_t * gp_${ConfigurationName}_tx_address;    /* RSPI${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;         /* RSPI${n0} transmit data number */
<#if RSPI_TXMD == "_00_RSPI_FULL_DUPLEX">
volatile uint32_t * gp_${ConfigurationName}_rx_address;    /* RSPI${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;         /* RSPI${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;        /* RSPI${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Disable the interrupts and release the module stop state */
    IEN(RSPI${n0}, SPTI${n0}) = 0U;
    IEN(RSPI${n0}, SPRI${n0}) = 0U;
<#if SPEI_GRP>
    ICU.GENAL0.BIT.EN${SPEI_GRP} = 0U;
</#if>
<#if SPII_GRP>
    ICU.GENAL0.BIT.EN${SPII_GRP} = 0U;
</#if>
    MSTP(RSPI${n0}) = 0U;

    /* Stop the RSPI (SPCR) */
    RSPI${n0}.SPCR.BYTE = 0x00U;

    /* Pin control (SPPCR): loopback and MOSI idle level; pins ${RSPI_RSPCK}, ${RSPI_MOSI} and ${RSPI_MISO} are set by the pin setting */
<#if RSPI_MOSI_IDLE>
    RSPI${n0}.SPPCR.BYTE = ${RSPI_LOOP} | ${RSPI_MOSI_IDLE};
<#else/>
    RSPI${n0}.SPPCR.BYTE = ${RSPI_LOOP};
</#if>

<#if RSPI_SPBR>

    /* Bit rate (SPBR) */
    RSPI${n0}.SPBR = _${ConfigurationName}_DIVISOR;
</#if>

    /* Data control (SPDCR): access width<#if RSPI_SPFC> and number of frames</#if> */
<#if RSPI_SPFC>
    RSPI${n0}.SPDCR.BYTE = ${RSPI_SPLW} | ${RSPI_SPFC};
<#else/>
    RSPI${n0}.SPDCR.BYTE = ${RSPI_SPLW};
</#if>
<#if RSPI_SPCKD>

    /* RSPCK delay (SPCKD), SSL negation delay (SSLND), next access delay (SPND) */
    RSPI${n0}.SPCKD.BYTE = ${RSPI_SPCKD};
    RSPI${n0}.SSLND.BYTE = ${RSPI_SSLND};
    RSPI${n0}.SPND.BYTE = ${RSPI_SPND};
</#if>

    /* Parity<#if RSPI_SCKASE> and RSPCK auto-stop</#if> (SPCR2) */
<#if RSPI_SCKASE>
    RSPI${n0}.SPCR2.BYTE = ${RSPI_PARITY} | ${RSPI_SCKASE};
<#else/>
    RSPI${n0}.SPCR2.BYTE = ${RSPI_PARITY};
</#if>
<#if RSPI_SPSLN>

    /* Sequence length (SPSCR) */
    RSPI${n0}.SPSCR.BYTE = ${RSPI_SPSLN};
</#if>

    /* Commands (SPCMDn) */
<#foreach var_cmd in getSubTag()>
<#if CMD_SPB>
<#if CMD_BRDV>
    RSPI${n0}.SPCMD${n1}.WORD = ${CMD_CPHA} | ${CMD_CPOL} | ${CMD_BRDV} | ${CMD_SPB} | ${CMD_LSBF} | ${CMD_SPNDEN} | ${CMD_SLNDEN} | ${CMD_SCKDEN};
<#else/>
    RSPI${n0}.SPCMD${n1}.WORD = ${CMD_CPHA} | ${CMD_CPOL} | ${CMD_SPB} | ${CMD_LSBF};
</#if>
</#if>
</#foreach>

    /* Interrupt priorities: SPTI${n0}<#if PRIRX>, SPRI${n0}</#if><#if PRIEXSPI> and group AL0 (SPEI${n0}, SPII${n0})</#if> */
    IPR(RSPI${n0}, SPTI${n0}) = ${PRITX};
<#if PRIRX>
    IPR(RSPI${n0}, SPRI${n0}) = ${PRIRX};
</#if>
<#if PRIEXSPI>
    IPR(ICU, GROUPAL0) = ${PRIEXSPI};
</#if>

    /* Operation mode (SPCR): clock synchronous operation (SPMS = 1, no SSL pins), master/slave, transmit-only or full-duplex */
    RSPI${n0}.SPCR.BYTE = 0x01U | ${RSPI_MSTR} | ${RSPI_TXMD};

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear and enable the interrupts */
    IR(RSPI${n0}, SPTI${n0}) = 0U;
    IEN(RSPI${n0}, SPTI${n0}) = 1U;
<#if RSPI_TXMD == "_00_RSPI_FULL_DUPLEX">
    IR(RSPI${n0}, SPRI${n0}) = 0U;
    IEN(RSPI${n0}, SPRI${n0}) = 1U;
</#if>
<#if SPEI_EN>
<#if SPEI_GRP>
    ICU.GENAL0.BIT.EN${SPEI_GRP} = 1U;
    IEN(ICU, GROUPAL0) = 1U;
    RSPI${n0}.SPCR.BIT.SPEIE = 1U;
</#if>
</#if>
<#if SPII_GRP>
    ICU.GENAL0.BIT.EN${SPII_GRP} = 1U;
    IEN(ICU, GROUPAL0) = 1U;
</#if>

    /* Enable the RSPI function */
    RSPI${n0}.SPCR.BIT.SPE = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the RSPI function and its interrupts */
    RSPI${n0}.SPCR.BIT.SPE = 0U;
    RSPI${n0}.SPCR.BYTE &= 0x0FU;
    RSPI${n0}.SPCR2.BIT.SPIIE = 0U;
    IEN(RSPI${n0}, SPTI${n0}) = 0U;
    IEN(RSPI${n0}, SPRI${n0}) = 0U;
<#if SPEI_GRP>
    ICU.GENAL0.BIT.EN${SPEI_GRP} = 0U;
</#if>
<#if SPII_GRP>
    ICU.GENAL0.BIT.EN${SPII_GRP} = 0U;
</#if>
    IR(RSPI${n0}, SPTI${n0}) = 0U;
    IR(RSPI${n0}, SPRI${n0}) = 0U;
}
<#if RSPI_TXMD == "_02_RSPI_TRANSMIT_ONLY">

MD_STATUS R_${ConfigurationName}_Send(uint32_t * const tx_buf, uint16_t tx_num)
{
    if (1U > tx_num)
    {
        return MD_ARGERROR;
    }

    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;

    /* Enable the transmit interrupt (SPTIE) */
    RSPI${n0}.SPCR.BIT.SPTIE = 1U;

    return MD_OK;
}
<#else/>

MD_STATUS R_${ConfigurationName}_Send_Receive(uint32_t * const tx_buf, uint16_t tx_num, uint32_t * const rx_buf)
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

    /* Enable the transmit and receive interrupts (SPTIE, SPRIE) */
    RSPI${n0}.SPCR.BYTE |= 0xA0U;

    return MD_OK;
}
</#if>

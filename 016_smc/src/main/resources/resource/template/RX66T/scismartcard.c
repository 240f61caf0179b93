/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "Reception">
volatile uint8_t * gp_${ConfigurationName}_tx_address;    /* SCI${n0} transmit buffer address */
volatile uint16_t g_${ConfigurationName}_tx_count;        /* SCI${n0} transmit data number */
</#if>
<#if WorkMode != "Transmission">
volatile uint8_t * gp_${ConfigurationName}_rx_address;    /* SCI${n0} receive buffer address */
volatile uint16_t g_${ConfigurationName}_rx_count;        /* SCI${n0} receive data number */
volatile uint16_t g_${ConfigurationName}_rx_length;       /* SCI${n0} receive data length */
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Disable the group ${GrpName} source ERI${n0} and release the module stop state */
    ICU.GEN${GrpName}.BIT.EN${ERIGrpNo} = 0U;
    MSTP(SCI${n0}) = 0U;

    /* Interrupt priorities of SCI${n0} */
<#if WorkMode != "Reception">
    IPR(SCI${n0}, TXI${n0}) = ${TXI_PRIORITY};
</#if>
<#if WorkMode != "Transmission">
    IPR(SCI${n0}, RXI${n0}) = ${RXI_PRIORITY};
<#if ERIEnable>
    IPR(ICU, GROUP${GrpName}) = ${SCI_PRIORITY};
</#if>
</#if>

    /* Clear the serial control register (SCR) */
    SCI${n0}.SCR.BYTE = 0x00U;

    /* Serial mode register (SMR): GSM mode, block transfer, parity (always on), base clock pulse, clock */
    SCI${n0}.SMR.BYTE = ${GM} | ${BLK} | _20_SCI_PARITY_ENABLE | ${PM} | ${BCP} | ${CKS};

    /* Smart card mode register (SCMR): 8-bit data, transfer direction, data invert, smart card mode, then base clock pulse 2 */
    SCI${n0}.SCMR.BYTE = _62_SCI_SCMR_DEFAULT | _10_SCI_DATA_LENGTH_7_OR_8 | ${SDIR} | ${SINV} | _01_SCI_SMART_CARD_MODE;
    SCI${n0}.SCMR.BIT.BCP2 = ${BCP2_bit};

    /* Serial extended mode register (SEMR): bit rate modulation */
    SCI${n0}.SEMR.BYTE = ${BRME};

    /* Bit rate */
    SCI${n0}.BRR = _${ConfigurationName}_BRR_VALUE;
<#if BRME == "_04_SCI_BIT_MODULATION_ENABLE">
    SCI${n0}.MDDR = _${ConfigurationName}_MDDR_VALUE;
</#if>

    /* SCK${n0} pin output (CKE) */
    SCI${n0}.SCR.BYTE = ${CKE};

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if WorkMode != "Reception">
    /* Clear and enable the transmit interrupt */
    IR(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, TXI${n0}) = 1U;
</#if>
<#if WorkMode != "Transmission">
    /* Clear and enable the receive interrupts */
    IR(SCI${n0}, RXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 1U;
<#if ERIEnable>
    ICU.GEN${GrpName}.BIT.EN${ERIGrpNo} = 1U;
    IEN(ICU, GROUP${GrpName}) = 1U;
</#if>
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    /* Disable the transmission and reception and their interrupts (SCR.TIE, RIE, TE, RE) */
    SCI${n0}.SCR.BYTE &= 0x0FU;
    IEN(SCI${n0}, TXI${n0}) = 0U;
    IEN(SCI${n0}, RXI${n0}) = 0U;
    ICU.GEN${GrpName}.BIT.EN${ERIGrpNo} = 0U;
    IR(SCI${n0}, TXI${n0}) = 0U;
    IR(SCI${n0}, RXI${n0}) = 0U;
}
<#if WorkMode != "Reception">

MD_STATUS R_${ConfigurationName}_SmartCard_Send(uint8_t * const tx_buf, uint16_t tx_num)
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

    /* Enable transmission and the transmit interrupt (SCR.TIE, SCR.TE) */
    SCI${n0}.SCR.BYTE |= 0xA0U;

    return MD_OK;
}
</#if>
<#if WorkMode != "Transmission">

MD_STATUS R_${ConfigurationName}_SmartCard_Receive(uint8_t * const rx_buf, uint16_t rx_num)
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

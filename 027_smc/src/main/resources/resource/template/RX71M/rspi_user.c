/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

extern volatile uint32_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
<#if RSPI_TXMD == "_00_RSPI_FULL_DUPLEX">
extern volatile uint32_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if RSPI_CB_TX>

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>
<#if RSPI_CB_RX>

static void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RSPI_CB_ERR>

static void r_${ConfigurationName}_callback_error(uint8_t err_type)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
}
</#if>

/* Transmit buffer empty interrupt (data handling: ${RSPI_DATA_HANDLING}) */
#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(RSPI${n0}, SPTI${n0}))
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    if (0U < g_${ConfigurationName}_tx_count)
    {
        RSPI${n0}.SPDR.LONG = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    else
    {
        /* Disable the transmit interrupt and wait for the idle state */
        RSPI${n0}.SPCR.BIT.SPTIE = 0U;
        RSPI${n0}.SPCR2.BIT.SPIIE = 1U;
    }
}
<#if RSPI_TXMD == "_00_RSPI_FULL_DUPLEX">

/* Receive buffer full interrupt */
#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(RSPI${n0}, SPRI${n0}))
static void r_${ConfigurationName}_receive_interrupt(void)
{
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = RSPI${n0}.SPDR.LONG;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
<#if RSPI_CB_RX>

        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            r_${ConfigurationName}_callback_receiveend();
        }
</#if>
    }
}
</#if>
<#if SPEI_EN>

/* Error interrupt SPEI${n0}: overrun or parity error (SPSR)<#if SPEI_GRP>; group AL0 source ${SPEI_GRP}</#if>, called from the group AL0 interrupt handler */
void r_${ConfigurationName}_error_interrupt(void)
{
    uint8_t err_type;

    /* Disable the RSPI function, read and clear the error flags */
    RSPI${n0}.SPCR.BIT.SPE = 0U;
    err_type = RSPI${n0}.SPSR.BYTE & 0x0DU;
    RSPI${n0}.SPSR.BYTE = 0xA0U;
<#if RSPI_CB_ERR>
    r_${ConfigurationName}_callback_error(err_type);
<#else/>
    (void)err_type;
</#if>
}
</#if>
<#if RSPI_MSTR == "_08_RSPI_MASTER_MODE">

/* Idle interrupt SPII${n0}: the transfer has ended; group AL0 source ${SPII_GRP}, called from the group AL0 interrupt handler */
void r_${ConfigurationName}_idle_interrupt(void)
{
    /* Disable the idle interrupt and the RSPI function */
    RSPI${n0}.SPCR2.BIT.SPIIE = 0U;
    RSPI${n0}.SPCR.BIT.SPE = 0U;
<#if RSPI_CB_TX>
    r_${ConfigurationName}_callback_transmitend();
</#if>
}
</#if>

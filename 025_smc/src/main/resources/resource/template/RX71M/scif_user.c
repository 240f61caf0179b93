/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "RECEIVE">
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if WorkMode != "TRANSMIT">
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if WorkMode != "RECEIVE">
<#if TransEnd>

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>

/* Transmit FIFO data empty interrupt TXIF${n0}<#if MultiTXI> (multiple interrupts allowed)</#if> */
#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(SCIFA${n0}, TXIF${n0})<#if MultiTXI>, enable</#if>)
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    /* Fill the transmit FIFO up to its 16 stages */
    while ((0U < g_${ConfigurationName}_tx_count) && (16U > SCIFA${n0}.FDR.BIT.T))
    {
        SCIFA${n0}.FTDR = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    SCIFA${n0}.FSR.BIT.TDFE = 0U;

    if (0U == g_${ConfigurationName}_tx_count)
    {
        /* Wait for the transmit end interrupt */
        SCIFA${n0}.SCR.BIT.TIE = 0U;
        SCIFA${n0}.SCR.BIT.TEIE = 1U;
    }
}

/* Transmit end interrupt TEIF${n0} (group AL0 bit ${TEI_GROUP}<#if MultiTEI>, multiple interrupts allowed</#if>): called from the group AL0 interrupt handler */
void r_${ConfigurationName}_teif_interrupt(void)
{
    SCIFA${n0}.SCR.BIT.TIE = 0U;
    SCIFA${n0}.SCR.BIT.TE = 0U;
    SCIFA${n0}.SCR.BIT.TEIE = 0U;
<#if TransEnd>
    r_${ConfigurationName}_callback_transmitend();
</#if>
}
</#if>
<#if WorkMode != "TRANSMIT">
<#if RecvEnd>

static void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RecvError>

static void r_${ConfigurationName}_callback_receiveerror(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveerror"/>
}
</#if>

/* Receive FIFO data full interrupt RXIF${n0}<#if MultiRXI> (multiple interrupts allowed)</#if> */
#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(SCIFA${n0}, RXIF${n0})<#if MultiRXI>, enable</#if>)
static void r_${ConfigurationName}_receive_interrupt(void)
{
    /* Read the receive FIFO while it holds data */
    while ((0U < SCIFA${n0}.FDR.BIT.R) && (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count))
    {
        *gp_${ConfigurationName}_rx_address = SCIFA${n0}.FRDR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
    }
    SCIFA${n0}.FSR.BIT.RDF = 0U;

    if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
    {
        /* All data received: stop the reception */
        SCIFA${n0}.SCR.BIT.RIE = 0U;
        SCIFA${n0}.SCR.BIT.RE = 0U;
<#if RecvEnd>
        r_${ConfigurationName}_callback_receiveend();
</#if>
    }
}

/* Receive error interrupt ERIF${n0} (group AL0 bit ${ERI_GROUP}<#if MultiERI>, multiple interrupts allowed</#if>): called from the group AL0 interrupt handler */
void r_${ConfigurationName}_erif_interrupt(void)
{
    /* Clear the receive error flag (FSR.ER) */
    SCIFA${n0}.FSR.BIT.ER = 0U;
<#if RecvError>
    r_${ConfigurationName}_callback_receiveerror();
</#if>
}

/* Overrun error interrupt BRIF${n0} (group AL0 bit ${BRI_GROUP}<#if MultiBRI>, multiple interrupts allowed</#if>): called from the group AL0 interrupt handler */
void r_${ConfigurationName}_brif_interrupt(void)
{
    /* Clear the overrun error flag (LSR.ORER) */
    SCIFA${n0}.LSR.BIT.ORER = 0U;
<#if RecvError>
    r_${ConfigurationName}_callback_receiveerror();
</#if>
}
</#if>

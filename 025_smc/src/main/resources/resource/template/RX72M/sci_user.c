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

/* Transmit data empty interrupt<#if MultiTXI> (multiple interrupts allowed)</#if> */
#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(SCI${n0}, TXI${n0})<#if MultiTXI>, enable</#if>)
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    if (0U < g_${ConfigurationName}_tx_count)
    {
<#if FM>
        /* Fill the transmit FIFO up to its 16 stages */
        while ((0U < g_${ConfigurationName}_tx_count) && (16U > SCI${n0}.FDR.BIT.T))
        {
            SCI${n0}.FTDR.BYTE.L = *gp_${ConfigurationName}_tx_address;
            gp_${ConfigurationName}_tx_address++;
            g_${ConfigurationName}_tx_count--;
        }
<#else/>
        SCI${n0}.TDR = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
</#if>
    }
    else
    {
        /* Wait for the transmit end interrupt */
        SCI${n0}.SCR.BIT.TIE = 0U;
        SCI${n0}.SCR.BIT.TEIE = 1U;
    }
}

/* Transmit end interrupt TEI${n0} (group ${var_group} bit ${TEI_GROUP}<#if MultiTEI>, multiple interrupts allowed</#if>): called from the group ${var_group} interrupt handler */
void r_${ConfigurationName}_transmitend_interrupt(void)
{
    SCI${n0}.SCR.BIT.TIE = 0U;
    SCI${n0}.SCR.BIT.TE = 0U;
    SCI${n0}.SCR.BIT.TEIE = 0U;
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

/* Receive data full interrupt<#if MultiRXI> (multiple interrupts allowed)</#if> */
#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(SCI${n0}, RXI${n0})<#if MultiRXI>, enable</#if>)
static void r_${ConfigurationName}_receive_interrupt(void)
{
<#if FM>
    /* Read the receive FIFO while it holds data */
    while ((0U < SCI${n0}.FDR.BIT.R) && (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count))
    {
        *gp_${ConfigurationName}_rx_address = SCI${n0}.FRDR.BYTE.L;
<#else/>
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = SCI${n0}.RDR;
</#if>
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;

        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            /* All data received: stop the reception */
            SCI${n0}.SCR.BIT.RIE = 0U;
            SCI${n0}.SCR.BIT.RE = 0U;
<#if RecvEnd>
            r_${ConfigurationName}_callback_receiveend();
</#if>
        }
    }
}
<#if ERIEnable>

/* Receive error interrupt ERI${n0} (group ${var_group} bit ${ERI_GROUP}<#if MultiERI>, multiple interrupts allowed</#if>): called from the group ${var_group} interrupt handler */
void r_${ConfigurationName}_receiveerror_interrupt(void)
{
    uint8_t err_type;

    /* Overrun error flag (ORER) */
    err_type = SCI${n0}.SSR.BYTE & 0x20U;
    SCI${n0}.SSR.BYTE = 0xC0U;
<#if RecvError>
    r_${ConfigurationName}_callback_receiveerror();
</#if>
    (void) err_type;
}
</#if>
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "Reception">
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if WorkMode != "Transmission">
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if WorkMode != "Reception">
<#if TransEnd>

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>

#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(SCI${n0}, TXI${n0})<#if MultiIntTXI>, enable</#if>)
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    if (0U < g_${ConfigurationName}_tx_count)
    {
        SCI${n0}.TDR = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    else
    {
        /* Transmission end (SSR.TEND): stop the transmission */
        SCI${n0}.SCR.BYTE &= 0x5FU;
<#if TransEnd>
        r_${ConfigurationName}_callback_transmitend();
</#if>
    }
}
</#if>
<#if WorkMode != "Transmission">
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

#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(SCI${n0}, RXI${n0})<#if MultiIntRXI>, enable</#if>)
static void r_${ConfigurationName}_receive_interrupt(void)
{
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = SCI${n0}.RDR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;

        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            /* All data received: stop the reception (SCR.RIE, SCR.RE) */
            SCI${n0}.SCR.BYTE &= 0xAFU;
<#if RecvEnd>
            r_${ConfigurationName}_callback_receiveend();
</#if>
        }
    }
}
<#if ERIEnable>

/* Receive error interrupt ERI${n0} (group ${GrpName} bit ${ERIGrpNo}<#if MultiIntERI>, multiple interrupts allowed</#if>): called from the group ${GrpName} interrupt handler */
void r_${ConfigurationName}_receiveerror_interrupt(void)
{
    uint8_t err_type;

    /* Overrun (ORER), error signal (ERS) and parity (PER) flags */
    err_type = SCI${n0}.SSR.BYTE & 0x38U;
    SCI${n0}.SSR.BYTE = 0xC0U;
<#if RecvError>
    r_${ConfigurationName}_callback_receiveerror();
</#if>
    (void) err_type;
}
</#if>
</#if>

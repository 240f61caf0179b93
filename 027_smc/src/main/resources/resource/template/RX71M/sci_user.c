/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
<#if SCI_MODE != "TX">
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if CB_TX == "Enable">

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>
<#if SCI_MODE != "TX">
<#if CB_RX == "Enable">

static void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
</#if>
<#if SCI_MODE != "TX">
<#if CB_ER == "Enable">

static void r_${ConfigurationName}_callback_receiveerror(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveerror"/>
}
</#if>
</#if>

/* Transmit data empty interrupt */
#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(SCI${n0}, TXI${n0}))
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
        /* Wait for the transmit end interrupt */
        SCI${n0}.SCR.BIT.TIE = 0U;
        SCI${n0}.SCR.BIT.TEIE = 1U;
    }
}

/* Transmit end interrupt TEI${n0} (group ${GrpName} bit ${TEIGrpNo}): called from the group ${GrpName} interrupt handler */
void r_${ConfigurationName}_transmitend_interrupt(void)
{
    SCI${n0}.SCR.BIT.TIE = 0U;
    SCI${n0}.SCR.BIT.TE = 0U;
    SCI${n0}.SCR.BIT.TEIE = 0U;
<#if CB_TX == "Enable">
    r_${ConfigurationName}_callback_transmitend();
</#if>
}
<#if SCI_MODE != "TX">

/* Receive data full interrupt */
#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(SCI${n0}, RXI${n0}))
static void r_${ConfigurationName}_receive_interrupt(void)
{
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = SCI${n0}.RDR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
    }
<#if CB_RX == "Enable">
    if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
    {
        r_${ConfigurationName}_callback_receiveend();
    }
</#if>
}
<#if ERI_EN == "Enable">

/* Receive error interrupt ERI${n0} (group ${GrpName} bit ${ERIGrpNo}): clear the overrun flag; called from the group ${GrpName} interrupt handler */
void r_${ConfigurationName}_receiveerror_interrupt(void)
{
    uint8_t err_type;

    *gp_${ConfigurationName}_rx_address = SCI${n0}.RDR;
    err_type = SCI${n0}.SSR.BYTE;
    SCI${n0}.SSR.BYTE = err_type & 0xC7U;
<#if CB_ER == "Enable">
    r_${ConfigurationName}_callback_receiveerror();
</#if>
}
</#if>
</#if>

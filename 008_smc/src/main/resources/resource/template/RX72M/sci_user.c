/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/
<#local var_group = "BL0"/><#if n0 == "7" || n0 == "8" || n0 == "9" || n0 == "10" || n0 == "11"><#local var_group = "AL0"/></#if>

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if WorkMode != "RV" && WorkMode != "MULRV">
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if WorkMode != "TX" && WorkMode != "MULTX">
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if WorkMode != "RV" && WorkMode != "MULRV">
<#if TransEnd>

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>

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

/* TEI${n0}: group ${var_group} bit ${TEIGroupVect}, called from the group ${var_group} handler */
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
<#if WorkMode != "TX" && WorkMode != "MULTX">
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

#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(SCI${n0}, RXI${n0}))
static void r_${ConfigurationName}_receive_interrupt(void)
{
    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = SCI${n0}.RDR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
<#if RecvEnd>

        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            r_${ConfigurationName}_callback_receiveend();
        }
</#if>
    }
}
<#if ERIEnable>

/* ERI${n0}: group ${var_group} bit ${ERIGroupVect}, called from the group ${var_group} handler */
void r_${ConfigurationName}_receiveerror_interrupt(void)
{
    uint8_t err_type;

    err_type = SCI${n0}.SSR.BYTE & 0x38U;
    SCI${n0}.SSR.BYTE = 0xC0U;
<#if RecvError>
    r_${ConfigurationName}_callback_receiveerror();
</#if>
    (void) err_type;
}
</#if>
</#if>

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
<#if TransEnd == "Enable">

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>

/* TXIF${n0}: software configurable interrupt A source, priority ${TXIPriority} */
void r_${ConfigurationName}_txif_interrupt(void)
{
    while ((0U < g_${ConfigurationName}_tx_count) && (16U > SCIFA${n0}.FDR.BIT.T))
    {
        SCIFA${n0}.FTDR = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    if (0U == g_${ConfigurationName}_tx_count)
    {
        /* Wait for the transmit end interrupt */
        SCIFA${n0}.SCR.BIT.TIE = 0U;
        SCIFA${n0}.SCR.BIT.TEIE = 1U;
    }
    SCIFA${n0}.FSR.BIT.TDFE = 0U;
}

/* TEIF${n0}: group AL0 bit ${TEIGroupVect}, called from the group AL0 handler */
void r_${ConfigurationName}_teif_interrupt(void)
{
    SCIFA${n0}.SCR.BIT.TE = 0U;
    SCIFA${n0}.SCR.BIT.TEIE = 0U;
<#if TransEnd == "Enable">
    r_${ConfigurationName}_callback_transmitend();
</#if>
}
</#if>
<#if WorkMode != "TRANSMIT">
<#if RecvEnd == "Enable">

static void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RecvError == "Enable">

static void r_${ConfigurationName}_callback_receiveerror(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveerror"/>
}
</#if>

/* RXIF${n0}: software configurable interrupt A source, priority ${RXIPriority} */
void r_${ConfigurationName}_rxif_interrupt(void)
{
    while ((0U < SCIFA${n0}.FDR.BIT.R) && (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count))
    {
        *gp_${ConfigurationName}_rx_address = SCIFA${n0}.FRDR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
    }
    SCIFA${n0}.FSR.BIT.RDF = 0U;
<#if RecvEnd == "Enable">
    if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
    {
        r_${ConfigurationName}_callback_receiveend();
    }
</#if>
}

/* ERIF${n0}: group AL0 bit ${ERIGroupVect} */
void r_${ConfigurationName}_erif_interrupt(void)
{
    SCIFA${n0}.FSR.WORD &= 0xFF72U;
<#if RecvError == "Enable">
    r_${ConfigurationName}_callback_receiveerror();
</#if>
}

/* BRIF${n0}: group AL0 bit ${BRIGroupVect} (break or overrun) */
void r_${ConfigurationName}_brif_interrupt(void)
{
    SCIFA${n0}.FSR.BIT.BRK = 0U;
    SCIFA${n0}.LSR.BIT.ORER = 0U;
<#if RecvError == "Enable">
    r_${ConfigurationName}_callback_receiveerror();
</#if>
}

/* DRIF${n0}: group AL0 bit ${DRIGroupVect} (receive data ready, ${RTDataHexNum} bytes trigger) */
void r_${ConfigurationName}_drif_interrupt(void)
{
    r_${ConfigurationName}_rxif_interrupt();
    SCIFA${n0}.FSR.BIT.DR = 0U;
}
</#if>

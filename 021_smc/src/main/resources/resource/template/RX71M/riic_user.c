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
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
extern volatile uint8_t g_${ConfigurationName}_dummy_read_count;

<#if TransEnd>
static void r_${ConfigurationName}_callback_transmitend(void);
</#if>
<#if RecvEnd>
static void r_${ConfigurationName}_callback_receiveend(void);
</#if>
<#if RecvErr>
static void r_${ConfigurationName}_callback_receiveerror(MD_STATUS status);
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/* Transmit data empty (TXI${n0}): the next byte goes out */
#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(RIIC${n0}, TXI${n0}))
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        RIIC${n0}.ICDRT = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
}

/* Transmit end (TEI${n0}, group BL1 bit ${TEIGROUPVECT}) */
void r_${ConfigurationName}_transmitend_interrupt(void)
{
    RIIC${n0}.ICSR2.BIT.TEND = 0U;
<#if TransEnd>
    r_${ConfigurationName}_callback_transmitend();
</#if>
}

/* Receive data full (RXI${n0}): the first read after the address match is a dummy read */
#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(RIIC${n0}, RXI${n0}))
static void r_${ConfigurationName}_receive_interrupt(void)
{
    volatile uint8_t dummy;

    if (0U == g_${ConfigurationName}_dummy_read_count)
    {
        dummy = RIIC${n0}.ICDRR;
        g_${ConfigurationName}_dummy_read_count = 1U;
    }
    else if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
    {
        *gp_${ConfigurationName}_rx_address = RIIC${n0}.ICDRR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
<#if RecvEnd>
        if (g_${ConfigurationName}_rx_count == g_${ConfigurationName}_rx_length)
        {
            r_${ConfigurationName}_callback_receiveend();
        }
</#if>
    }
    else
    {
        dummy = RIIC${n0}.ICDRR;
    }
}

/* Communication error/event (EEI${n0}, group BL1 bit ${EEIGROUPVECT}): stop condition, NACK, start condition, arbitration lost, timeout */
void r_${ConfigurationName}_error_interrupt(void)
{
    if (1U == RIIC${n0}.ICSR2.BIT.STOP)
    {
        RIIC${n0}.ICSR2.BIT.STOP = 0U;
        g_${ConfigurationName}_dummy_read_count = 0U;
    }
    if ((1U == RIIC${n0}.ICSR2.BIT.NACKF) || (1U == RIIC${n0}.ICSR2.BIT.AL) || (1U == RIIC${n0}.ICSR2.BIT.TMOF))
    {
<#if RecvErr>
        r_${ConfigurationName}_callback_receiveerror(MD_ERROR);
</#if>
        RIIC${n0}.ICSR2.BYTE &= 0xE1U;
    }
}
<#if TransEnd>

static void r_${ConfigurationName}_callback_transmitend(void)
{
    /* Start user code for r_${ConfigurationName}_callback_transmitend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if RecvEnd>

static void r_${ConfigurationName}_callback_receiveend(void)
{
    /* Start user code for r_${ConfigurationName}_callback_receiveend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if RecvErr>

static void r_${ConfigurationName}_callback_receiveerror(MD_STATUS status)
{
    /* Start user code for r_${ConfigurationName}_callback_receiveerror. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

extern volatile uint8_t g_${ConfigurationName}_mode_flag;
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;
extern volatile uint8_t g_${ConfigurationName}_slave_address;

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if TransEnd>

static void r_${ConfigurationName}_callback_transmitend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
}
</#if>
<#if RecvEnd>

static void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RecvErr>

static void r_${ConfigurationName}_callback_receiveerror(MD_STATUS status)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveerror"/>
}
</#if>

#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(RIIC${n0}, TXI${n0}))
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    if (1U == g_${ConfigurationName}_mode_flag)
    {
        if (0U < g_${ConfigurationName}_tx_count)
        {
            RIIC${n0}.ICDRT = *gp_${ConfigurationName}_tx_address;
            gp_${ConfigurationName}_tx_address++;
            g_${ConfigurationName}_tx_count--;
        }
    }
}

/* TEI${n0}: group BL1 source ${TEIGroupVect}, called from the group BL1 interrupt handler */
void r_${ConfigurationName}_transmitend_interrupt(void)
{
    if (0U == g_${ConfigurationName}_tx_count)
    {
        R_${ConfigurationName}_IIC_StopCondition();
    }
    RIIC${n0}.ICSR2.BIT.TEND = 0U;
}

#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(RIIC${n0}, RXI${n0}))
static void r_${ConfigurationName}_receive_interrupt(void)
{
    volatile uint8_t dummy;

    if (0U == g_${ConfigurationName}_rx_count)
    {
        /* The first read after the slave address is a dummy read */
        dummy = RIIC${n0}.ICDRR;
        g_${ConfigurationName}_rx_count++;
        return;
    }
    if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
    {
        RIIC${n0}.ICMR3.BIT.WAIT = 1U;
        R_${ConfigurationName}_IIC_StopCondition();
    }
    *gp_${ConfigurationName}_rx_address = RIIC${n0}.ICDRR;
    gp_${ConfigurationName}_rx_address++;
    g_${ConfigurationName}_rx_count++;
}

/* EEI${n0}: group BL1 source ${EEIGroupVect}, called from the group BL1 interrupt handler */
void r_${ConfigurationName}_error_interrupt(void)
{
    if (1U == RIIC${n0}.ICSR2.BIT.START)
    {
        /* Start condition: send the slave address */
        RIIC${n0}.ICSR2.BIT.START = 0U;
        RIIC${n0}.ICDRT = g_${ConfigurationName}_slave_address;
    }
    else if (1U == RIIC${n0}.ICSR2.BIT.NACKF)
    {
        RIIC${n0}.ICSR2.BIT.NACKF = 0U;
        R_${ConfigurationName}_IIC_StopCondition();
<#if RecvErr>
        r_${ConfigurationName}_callback_receiveerror(MD_NACK);
</#if>
    }
    else if (1U == RIIC${n0}.ICSR2.BIT.STOP)
    {
        RIIC${n0}.ICSR2.BIT.STOP = 0U;
        RIIC${n0}.ICSR2.BIT.NACKF = 0U;
        if (1U == g_${ConfigurationName}_mode_flag)
        {
<#if TransEnd>
            r_${ConfigurationName}_callback_transmitend();
</#if>
        }
        else
        {
            RIIC${n0}.ICMR3.BIT.WAIT = 0U;
<#if RecvEnd>
            r_${ConfigurationName}_callback_receiveend();
</#if>
        }
    }
    else
    {
        /* Arbitration lost or timeout */
        RIIC${n0}.ICSR2.BYTE &= 0xECU;
<#if RecvErr>
        r_${ConfigurationName}_callback_receiveerror(MD_ERROR);
</#if>
    }
}

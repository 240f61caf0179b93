/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

extern volatile uint8_t g_${ConfigurationName}_iic_transmit_receive_flag;
extern volatile uint8_t g_${ConfigurationName}_iic_start_stop_flag;
extern volatile uint8_t g_${ConfigurationName}_slave_address;
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t g_${ConfigurationName}_tx_count;
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t g_${ConfigurationName}_rx_count;
extern volatile uint16_t g_${ConfigurationName}_rx_length;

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

#pragma interrupt r_${ConfigurationName}_transmit_interrupt(vect=VECT(SCI${n0}, TXI${n0}))
static void r_${ConfigurationName}_transmit_interrupt(void)
{
    if (1U == g_${ConfigurationName}_iic_transmit_receive_flag)
    {
        if (0U < g_${ConfigurationName}_tx_count)
        {
            SCI${n0}.TDR = *gp_${ConfigurationName}_tx_address;
            gp_${ConfigurationName}_tx_address++;
            g_${ConfigurationName}_tx_count--;
        }
        else
        {
            R_${ConfigurationName}_IIC_StopCondition();
        }
    }
    else if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
    {
        /* Dummy write clocks in the next byte; ACK all but the last one */
        SCI${n0}.SIMR2.BIT.IICACKT = (uint8_t)(((g_${ConfigurationName}_rx_count + 1U) == g_${ConfigurationName}_rx_length) ? 1U : 0U);
        SCI${n0}.TDR = 0xFFU;
    }
    else
    {
        R_${ConfigurationName}_IIC_StopCondition();
    }
}

#pragma interrupt r_${ConfigurationName}_receive_interrupt(vect=VECT(SCI${n0}, RXI${n0}))
static void r_${ConfigurationName}_receive_interrupt(void)
{
    if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
    {
        *gp_${ConfigurationName}_rx_address = SCI${n0}.RDR;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
    }
}

/* TEI${n0}: start or stop condition generated */
#pragma interrupt r_${ConfigurationName}_transmitend_interrupt(vect=VECT(SCI${n0}, TEI${n0}))
static void r_${ConfigurationName}_transmitend_interrupt(void)
{
    SCI${n0}.SCR.BIT.TEIE = 0U;
    if (1U == g_${ConfigurationName}_iic_start_stop_flag)
    {
        /* Start condition done: release the bus lines to the serial data output and send the slave address */
        SCI${n0}.SIMR3.BYTE = _00_SCI_IIC_SSCL_SSDA_SERIAL_DATA;
        SCI${n0}.TDR = g_${ConfigurationName}_slave_address;
    }
    else
    {
        /* Stop condition done: SSCL${n0} and SSDA${n0} high-impedance */
        SCI${n0}.SIMR3.BYTE = _F0_SCI_IIC_SSCL_SSDA_HIGH_IMPEDANCE;
        if (1U == g_${ConfigurationName}_iic_transmit_receive_flag)
        {
<#if TransEnd>
            r_${ConfigurationName}_callback_transmitend();
</#if>
        }
        else
        {
<#if RecvEnd>
            r_${ConfigurationName}_callback_receiveend();
</#if>
        }
    }
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if SCI3_TX == "enable">
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t  g_${ConfigurationName}_tx_count;
</#if>
<#if SCI3_RX == "enable">
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t  g_${ConfigurationName}_rx_count;
extern volatile uint16_t  g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if SCI3_TX == "enable">

/* INTSCI3${n0}TXI: transmit data empty (EIINT channel ${SCI3_TXI_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_send(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_send(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        SCI3${n0}.TDR = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
}

<#if SCI3_TEI == "enable">
/* INTSCI3${n0}TEI: transmit end (EIINT channel ${SCI3_TEI_NUM}) */
</#if>
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_sendend(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_sendend(void)
{
<#if SCI3_TRANSEND == "enable">
    r_${ConfigurationName}_callback_sendend();
</#if>
}
<#if SCI3_TRANSEND == "enable">

void r_${ConfigurationName}_callback_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
}
</#if>
</#if>
<#if SCI3_RX == "enable">

/* INTSCI3${n0}RXI: receive data full (EIINT channel ${SCI3_RXI_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_receive(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_receive(void)
{
    uint8_t rx_data = SCI3${n0}.RDR;

    if (g_${ConfigurationName}_rx_length > g_${ConfigurationName}_rx_count)
    {
        *gp_${ConfigurationName}_rx_address = rx_data;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
<#if SCI3_RECVEND == "enable">
        if (g_${ConfigurationName}_rx_length == g_${ConfigurationName}_rx_count)
        {
            r_${ConfigurationName}_callback_receiveend();
        }
</#if>
    }
}

/* INTSCI3${n0}ERI: receive error (EIINT channel ${SCI3_ERI_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_error(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_error(void)
{
    /* Clock synchronous mode: only an overrun error can occur */
    SCI3${n0}.SSR &= (uint8_t)~_SCI3_ORER;
<#if SCI3_RECVERROR == "enable">
    r_${ConfigurationName}_callback_error();
</#if>
}
<#if SCI3_RECVEND == "enable">

void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if SCI3_RECVERROR == "enable">

void r_${ConfigurationName}_callback_error(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
}
</#if>
</#if>

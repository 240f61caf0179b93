/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if MSPI_TX == "enable">
extern volatile uint32_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t   g_${ConfigurationName}_tx_count;
</#if>
<#if MSPI_RX == "enable">
extern volatile uint32_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t   g_${ConfigurationName}_rx_count;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if MSPI_TX == "enable">

/* Called by the INTMSPI${n0}TX handler: sends the next frame of channel ${n1} */
void R_${ConfigurationName}_Callback_Interrupt_Send(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        MSPI${n0}.TXDA0${n1} = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
<#if MSPI_CALLBACK_SEND_END == "enable">
    else
    {
        /* Transmission end callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
    }
</#if>
}
</#if>
<#if MSPI_RX == "enable">

/* Called by the INTMSPI${n0}RX handler: stores the received frame of channel ${n1} */
void R_${ConfigurationName}_Callback_Interrupt_Receive(void)
{
    if (g_${ConfigurationName}_rx_count > 0U)
    {
        *gp_${ConfigurationName}_rx_address = MSPI${n0}.RXDA0${n1};
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count--;
    }
<#if MSPI_CALLBACK_RECEIVE_END == "enable">
    if (0U == g_${ConfigurationName}_rx_count)
    {
        /* Reception end callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
    }
</#if>
}
</#if>

/* Called by the INTMSPI${n0}FE handler: frame count end of channel ${n1} */
void R_${ConfigurationName}_Callback_Interrupt_Frameend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_frameend"/>
}

/* Called by the INTMSPI${n0}ERR handler */
void R_${ConfigurationName}_Callback_Interrupt_Error(void)
{
<#if MSPI_CALLBACK_ERROR == "enable">
    /* Error callback */
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
</#if>
}
<#if MSPI_TX == "enable">

/* INTMSPI${n0}TX: unit ${n0} transmission (EIINT channel ${INTMSPITX_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_tx(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_tx(void)
{
    R_${ConfigurationName}_Callback_Interrupt_Send();
}
</#if>
<#if MSPI_RX == "enable">

/* INTMSPI${n0}RX: unit ${n0} reception (EIINT channel ${INTMSPIRX_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_rx(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_rx(void)
{
    R_${ConfigurationName}_Callback_Interrupt_Receive();
}
</#if>

/* INTMSPI${n0}FE: unit ${n0} frame end (EIINT channel ${INTMSPIFE_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_fe(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_fe(void)
{
    R_${ConfigurationName}_Callback_Interrupt_Frameend();
}

/* INTMSPI${n0}ERR: unit ${n0} error (EIINT channel ${INTMSPIERR_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_err(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_err(void)
{
    R_${ConfigurationName}_Callback_Interrupt_Error();
}
<#if INTMSPITXn_NUM != "false">
<#if MSPI_TX == "enable">

/* INTMSPI${n0}TX${n1}: channel ${n1} transmission (EIINT channel ${INTMSPITXn_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_send(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_send(void)
{
    R_${ConfigurationName}_Callback_Interrupt_Send();
}
</#if>
<#if MSPI_RX == "enable">

/* INTMSPI${n0}RX${n1}: channel ${n1} reception (EIINT channel ${INTMSPIRXn_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_receive(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_receive(void)
{
    R_${ConfigurationName}_Callback_Interrupt_Receive();
}
</#if>
</#if>

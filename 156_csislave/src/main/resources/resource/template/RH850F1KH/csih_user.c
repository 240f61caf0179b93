/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if CSI_TX == "enable">
extern volatile uint16_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t   g_${ConfigurationName}_tx_num;
</#if>
<#if CSI_RX == "enable">
extern volatile uint16_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t   g_${ConfigurationName}_rx_num;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if CSI_TX == "enable">
<#if CSI_RX == "disable">

/* INTCSIH${n0}IC: communication status (EIINT channel ${CSI_INT_TIC}): writes the next frame */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_send(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_send(void)
{
    if (g_${ConfigurationName}_tx_num > 0U)
    {
        CSIH${n0}.TX0H = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_num--;
    }
<#if CSI_CALLBACK_SEND_END == "enable">
    else
    {
        /* Transmit end callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
    }
</#if>
}
</#if>
</#if>
<#if CSI_RX == "enable">

/* INTCSIH${n0}IR: reception status (EIINT channel ${CSI_INT_TIR}): stores the received frame<#if CSI_TX == "enable"> and writes the next one</#if> */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_receive(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_receive(void)
{
    if (g_${ConfigurationName}_rx_num > 0U)
    {
        *gp_${ConfigurationName}_rx_address = (uint16_t)CSIH${n0}.RX0H;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_num--;
    }
<#if CSI_TX == "enable">
    if (g_${ConfigurationName}_tx_num > 0U)
    {
        CSIH${n0}.TX0H = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_num--;
    }
</#if>
<#if CSI_CALLBACK_RECEIVE_END == "enable">
    if (0U == g_${ConfigurationName}_rx_num)
    {
        /* Receive end callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
    }
</#if>
}
</#if>

/* INTCSIH${n0}IRE: communication error (EIINT channel ${CSI_INT_TIRE}): overrun, parity or data consistency error */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_error(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_error(void)
{
    uint32_t err_type = CSIH${n0}.STR0 & _CSIH_ERROR_FLAGS;

    CSIH${n0}.STCR0 = err_type;
<#if CSI_CALLBACK_ERROR == "enable">
    if (0U != err_type)
    {
        /* Error callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
    }
</#if>
}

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

/* INTCSIG${n0}IC (EIINT ${CSI_INT_TIC}): a frame was sent<#if CSI_RX == "enable"> and one received</#if> */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_send(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_send(void)
{
<#if CSI_RX == "enable">
    if (g_${ConfigurationName}_rx_num > 0U)
    {
        *gp_${ConfigurationName}_rx_address = CSIG${n0}.RX0;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_num--;
    }
</#if>
    if (g_${ConfigurationName}_tx_num > 0U)
    {
        CSIG${n0}.TX0H = *gp_${ConfigurationName}_tx_address;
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
<#else/>

/* INTCSIG${n0}IR (EIINT ${CSI_INT_TIR}): a frame was received */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_receive(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_receive(void)
{
    if (g_${ConfigurationName}_rx_num > 0U)
    {
        *gp_${ConfigurationName}_rx_address = CSIG${n0}.RX0;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_num--;
    }
    if (g_${ConfigurationName}_rx_num > 0U)
    {
        CSIG${n0}.TX0H = 0xFFFFU;
    }
<#if CSI_CALLBACK_RECEIVE_END == "enable">
    else
    {
        /* Receive end callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
    }
</#if>
}
</#if>

/* INTCSIG${n0}IRE (EIINT ${CSI_INT_TIRE}): overrun, parity or data consistency error */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_error(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_error(void)
{
    uint32_t err_type = CSIG${n0}.STR0 & _CSIG_ERROR_FLAGS;

    CSIG${n0}.STCR0 = (uint16_t)err_type;
<#if CSI_CALLBACK_ERROR == "enable">
    /* Error callback */
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
</#if>
}

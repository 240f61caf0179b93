/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t  g_${ConfigurationName}_tx_count;
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t  g_${ConfigurationName}_rx_count;
extern volatile uint16_t  g_${ConfigurationName}_rx_length;

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

/* INTRIIC${n0}EE: RIIC${n0} communication error or event (EIINT channel ${interruptEE_numb}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_error(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_error(void)
{
    uint32_t status = RIIC${n0}.SR2.UINT32;

    if (0U != (status & _RIIC_STOP_CONDITION_DETECTED))
    {
        RIIC${n0}.SR2.UINT32 &= (uint32_t)~(_RIIC_STOP_CONDITION_DETECTED | _RIIC_NACK_DETECTED);
        if (0U != (RIIC${n0}.CR2.UINT32 & _RIIC_TRANSMIT_MODE))
        {
<#if CALLBACK_TRANSMIT_END == "enable">
            /* Transfer end callback */
            ${}<#usercode "r_" + ConfigurationName + "_callback_transmitend"/>
</#if>
        }
        else
        {
<#if CALLBACK_RECEIVE_END == "enable">
            /* Receive end callback */
            ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
</#if>
        }
    }
    else
    {
        /* NACK, arbitration lost or timeout */
        RIIC${n0}.SR2.UINT32 &= (uint32_t)~(_RIIC_NACK_DETECTED | _RIIC_ARBITRATION_LOST | _RIIC_TIMEOUT_DETECTED);
<#if CALLBACK_ERROR == "enable">
        /* Receive error callback */
        ${}<#usercode "r_" + ConfigurationName + "_callback_receiveerror"/>
</#if>
    }
}

/* INTRIIC${n0}RI: RIIC${n0} receive data full (EIINT channel ${interruptRI_numb}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_receive(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_receive(void)
{
    if (0U != (RIIC${n0}.SR1.UINT32 & _RIIC_SLAVE_ADDRESS_DETECTED))
    {
        /* Own address received: dummy read */
        (void)RIIC${n0}.DRR.UINT32;
    }
    else if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
    {
        *gp_${ConfigurationName}_rx_address = (uint8_t)RIIC${n0}.DRR.UINT32;
        gp_${ConfigurationName}_rx_address++;
        g_${ConfigurationName}_rx_count++;
    }
    else
    {
        /* Buffer full: read and drop */
        (void)RIIC${n0}.DRR.UINT32;
    }
}

/* INTRIIC${n0}TI: RIIC${n0} transmit data empty (EIINT channel ${interruptTI_numb}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_transmit(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_transmit(void)
{
    if (g_${ConfigurationName}_tx_count > 0U)
    {
        RIIC${n0}.DRT.UINT32 = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    else
    {
        /* Nothing left to send: send 0xFF */
        RIIC${n0}.DRT.UINT32 = 0xFFUL;
    }
}

/* INTRIIC${n0}TEI: RIIC${n0} transmit end (EIINT channel ${interruptTEI_numb}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt_transmitend(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt_transmitend(void)
{
    RIIC${n0}.SR2.UINT32 &= (uint32_t)~_RIIC_TRANSMIT_END;
}

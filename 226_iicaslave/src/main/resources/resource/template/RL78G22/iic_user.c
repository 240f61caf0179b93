/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

extern volatile uint8_t   g_${ConfigurationName}_slave_status_flag;
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t  g_${ConfigurationName}_tx_count;
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t  g_${ConfigurationName}_rx_length;
extern volatile uint16_t  g_${ConfigurationName}_rx_count;

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

/* INTIICA${n0}: address match, data transfer end or stop condition */
void r_${ConfigurationName}_interrupt(void)
{
    if (1U == SPD${n0})
    {
        /* stop condition: transfer finished */
        if (0U != (g_${ConfigurationName}_slave_status_flag & 0x01U))
        {
            g_${ConfigurationName}_slave_status_flag = 0U;
<#if IICA_RX_CALLBACK>
            r_${ConfigurationName}_callback_slave_receiveend();
</#if>
        }
    }
    else if (1U == EXC${n0})
    {
<#if IICA_ERROR_CALLBACK>
        r_${ConfigurationName}_callback_slave_error(MD_ERROR1);
</#if>
    }
    else if (1U == COI${n0})
    {
        if (1U == STD${n0})
        {
            /* own address received */
            g_${ConfigurationName}_slave_status_flag = 0x01U;
        }
        else if (1U == TRC${n0})
        {
            if (0U == ACKD${n0})
            {
                /* master sent NACK: transmission end */
                WREL${n0} = 1U;
<#if IICA_TX_CALLBACK>
                r_${ConfigurationName}_callback_slave_sendend();
</#if>
            }
            else if (0U != g_${ConfigurationName}_tx_count)
            {
                IICA${n0} = *gp_${ConfigurationName}_tx_address;
                gp_${ConfigurationName}_tx_address++;
                g_${ConfigurationName}_tx_count--;
            }
            else
            {
                WREL${n0} = 1U;
            }
        }
        else
        {
            if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
            {
                *gp_${ConfigurationName}_rx_address = IICA${n0};
                gp_${ConfigurationName}_rx_address++;
                g_${ConfigurationName}_rx_count++;
            }
            WREL${n0} = 1U;
        }
    }
    else
    {
        /* another address on the bus: nothing to do */
    }
}
<#if IICA_TX_CALLBACK>

void r_${ConfigurationName}_callback_slave_sendend(void)
{
    ${}<#usercode "callback slave sendend"/>
}
</#if>
<#if IICA_RX_CALLBACK>

void r_${ConfigurationName}_callback_slave_receiveend(void)
{
    ${}<#usercode "callback slave receiveend"/>
}
</#if>
<#if IICA_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_slave_error(MD_STATUS flag)
{
    (void)flag;
    ${}<#usercode "callback slave error"/>
}
</#if>

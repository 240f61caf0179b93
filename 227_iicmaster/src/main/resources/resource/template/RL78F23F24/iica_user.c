/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

extern volatile uint8_t   g_${ConfigurationName}_master_status_flag;
extern volatile uint8_t * gp_${ConfigurationName}_tx_address;
extern volatile uint16_t  g_${ConfigurationName}_tx_count;
extern volatile uint8_t * gp_${ConfigurationName}_rx_address;
extern volatile uint16_t  g_${ConfigurationName}_rx_length;
extern volatile uint16_t  g_${ConfigurationName}_rx_count;

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

/* INTIICA${n0}: communication end */
void r_${ConfigurationName}_interrupt(void)
{
    if (0U == ACKD${n0})
    {
        SPT${n0} = 1U;
<#if IICA_ERROR_CALLBACK>
        r_${ConfigurationName}_callback_master_error(MD_NACK);
</#if>
    }
    else if (0U != g_${ConfigurationName}_tx_count)
    {
        IICA${n0} = *gp_${ConfigurationName}_tx_address;
        gp_${ConfigurationName}_tx_address++;
        g_${ConfigurationName}_tx_count--;
    }
    else if (0U != TRC${n0})
    {
        SPT${n0} = 1U;
<#if IICA_TX_CALLBACK>
        r_${ConfigurationName}_callback_master_sendend();
</#if>
    }
    else
    {
        if (0U != g_${ConfigurationName}_rx_count)
        {
            *gp_${ConfigurationName}_rx_address = IICA${n0};
            gp_${ConfigurationName}_rx_address++;
        }
        g_${ConfigurationName}_rx_count++;
        if (g_${ConfigurationName}_rx_count > g_${ConfigurationName}_rx_length)
        {
            SPT${n0} = 1U;
<#if IICA_RX_CALLBACK>
            r_${ConfigurationName}_callback_master_receiveend();
</#if>
        }
        else
        {
            WREL${n0} = 1U;
        }
    }
}
<#if IICA_TX_CALLBACK>

void r_${ConfigurationName}_callback_master_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_sendend"/>
}
</#if>
<#if IICA_RX_CALLBACK>

void r_${ConfigurationName}_callback_master_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_receiveend"/>
}
</#if>
<#if IICA_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_master_error(MD_STATUS flag)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_error"/>
}
</#if>
<#if IICA_ENHANCE_CALLBACK>

void r_${ConfigurationName}_callback_master_condition(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_condition"/>
}
</#if>

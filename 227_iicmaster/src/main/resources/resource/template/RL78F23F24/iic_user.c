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

/* INTIIC${n0}${n1}: transfer end */
void r_${ConfigurationName}_interrupt(void)
{
    if (0x0002U == (SSR${sauUnit}${sauChannel} & 0x0002U))    /* PEF: no ACK */
    {
        SIR${sauUnit}${sauChannel} = 0x0002U;
        R_${ConfigurationName}_StopCondition();
<#if IIC_ERROR_CALLBACK>
        r_${ConfigurationName}_callback_master_error(_${ConfigurationName}_STATUS_NACK);
</#if>
    }
    else if (0U == (g_${ConfigurationName}_master_status_flag & 0x02U))
    {
        if (0U != g_${ConfigurationName}_tx_count)
        {
            SIO${n0}${n1} = *gp_${ConfigurationName}_tx_address;
            gp_${ConfigurationName}_tx_address++;
            g_${ConfigurationName}_tx_count--;
        }
        else
        {
            R_${ConfigurationName}_StopCondition();
<#if IIC_TX_CALLBACK>
            r_${ConfigurationName}_callback_master_sendend();
</#if>
        }
    }
    else if (0U == (g_${ConfigurationName}_master_status_flag & 0x01U))
    {
        /* address sent: switch to reception */
        ST${sauUnit} |= ${transferDisable};
        SCR${sauUnit}${sauChannel} = (uint16_t)(_${ConfigurationName}_SCR_VALUE | 0x4000U);
        SS${sauUnit} |= ${transferEnable};
        g_${ConfigurationName}_master_status_flag |= 0x01U;
        SIO${n0}${n1} = 0xFFU;
    }
    else
    {
        if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
        {
            *gp_${ConfigurationName}_rx_address = SIO${n0}${n1};
            gp_${ConfigurationName}_rx_address++;
            g_${ConfigurationName}_rx_count++;
        }
        if (g_${ConfigurationName}_rx_count < g_${ConfigurationName}_rx_length)
        {
            SIO${n0}${n1} = 0xFFU;
        }
        else
        {
            R_${ConfigurationName}_StopCondition();
<#if IIC_RX_CALLBACK>
            r_${ConfigurationName}_callback_master_receiveend();
</#if>
        }
    }
}
<#if IIC_TX_CALLBACK>

void r_${ConfigurationName}_callback_master_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_sendend"/>
}
</#if>
<#if IIC_RX_CALLBACK>

void r_${ConfigurationName}_callback_master_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_receiveend"/>
}
</#if>
<#if IIC_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_master_error(MD_STATUS flag)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_error"/>
}
</#if>

${}<#usercode "function"/>

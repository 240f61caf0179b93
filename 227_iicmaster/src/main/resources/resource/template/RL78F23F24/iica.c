/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

volatile uint8_t   g_${ConfigurationName}_master_status_flag;
volatile uint8_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t  g_${ConfigurationName}_tx_count;
volatile uint8_t * gp_${ConfigurationName}_rx_address;
volatile uint16_t  g_${ConfigurationName}_rx_length;
volatile uint16_t  g_${ConfigurationName}_rx_count;

void R_${ConfigurationName}_Create(void)
{
    IICA${n0}EN = 1U;
    IICE${n0} = 0U;
    IICAMK${n0} = 1U;
    IICAIF${n0} = 0U;
    IICAPR1${n0} = (uint8_t)((_${ConfigurationName}_PRIORITY >> 1U) & 1U);
    IICAPR0${n0} = (uint8_t)(_${ConfigurationName}_PRIORITY & 1U);
    IICCTL${n0}1 = _${ConfigurationName}_CTL1_VALUE;
    IICWL${n0} = _${ConfigurationName}_WL_VALUE;
    IICWH${n0} = _${ConfigurationName}_WH_VALUE;
    SVA${n0} = _${ConfigurationName}_ADDRESS;
    STCEN${n0} = 1U;
    IICRSV${n0} = 1U;
    SPIE${n0} = 0U;
    WTIM${n0} = 1U;
    ACKE${n0} = 1U;
    IICAMK${n0} = 0U;
    IICE${n0} = 1U;
    LREL${n0} = 1U;
    /* SCLA${n0} (${SCLA}) and SDAA${n0} (${SDAA}) are configured by the pin settings */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Stop(void)
{
    IICE${n0} = 0U;
}

MD_STATUS R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait)
{
    MD_STATUS status = MD_OK;
    volatile uint16_t w_count;

    IICAMK${n0} = 1U;
    if ((1U == IICBSY${n0}) && (0U == MSTS${n0}))
    {
        IICAMK${n0} = 0U;
        status = MD_ERROR1;
    }
    else
    {
        STT${n0} = 1U;
        for (w_count = 0U; w_count < (uint16_t)(wait + _${ConfigurationName}_WAIT_COUNT); w_count++)
        {
            NOP();
        }
        if (0U == STD${n0})
        {
            status = MD_ERROR2;
        }
        IICAIF${n0} = 0U;
        IICAMK${n0} = 0U;
        gp_${ConfigurationName}_tx_address = tx_buf;
        g_${ConfigurationName}_tx_count = tx_num;
        g_${ConfigurationName}_master_status_flag = 0U;
        adr &= (uint8_t)~0x01U;
        IICA${n0} = adr;
    }
    return status;
}

MD_STATUS R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait)
{
    MD_STATUS status = MD_OK;
    volatile uint16_t w_count;

    IICAMK${n0} = 1U;
    if ((1U == IICBSY${n0}) && (0U == MSTS${n0}))
    {
        IICAMK${n0} = 0U;
        status = MD_ERROR1;
    }
    else
    {
        STT${n0} = 1U;
        for (w_count = 0U; w_count < (uint16_t)(wait + _${ConfigurationName}_WAIT_COUNT); w_count++)
        {
            NOP();
        }
        if (0U == STD${n0})
        {
            status = MD_ERROR2;
        }
        IICAIF${n0} = 0U;
        IICAMK${n0} = 0U;
        g_${ConfigurationName}_rx_length = rx_num;
        g_${ConfigurationName}_rx_count = 0U;
        gp_${ConfigurationName}_rx_address = rx_buf;
        g_${ConfigurationName}_master_status_flag = 0U;
        adr |= 0x01U;
        IICA${n0} = adr;
    }
    return status;
}

void R_${ConfigurationName}_StopCondition(void)
{
    SPT${n0} = 1U;
}

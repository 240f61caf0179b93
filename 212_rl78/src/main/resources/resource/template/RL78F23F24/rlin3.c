/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if RLIN3_TRANSMIT>
volatile uint8_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if RLIN3_RECEIVE>
volatile uint8_t * gp_${ConfigurationName}_rx_address;
volatile uint16_t g_${ConfigurationName}_rx_count;
volatile uint16_t g_${ConfigurationName}_rx_length;
</#if>

void R_${ConfigurationName}_Create(void)
{
    RLIN3${n0}EN = 1U;    /* supply the clock to RLIN3${n0} */
    LCUC${n0} = _00_RLIN3_RESET_MODE;
<#if RLIN3_TRANSMIT>
    LTMK${n0} = 1U;    /* disable INTLT${n0} */
    LTIF${n0} = 0U;
    LTPR1${n0} = (uint8_t)((RLIN3${n0}_INTLT${n0}_PRIORITY >> 1U) & 1U);
    LTPR0${n0} = (uint8_t)(RLIN3${n0}_INTLT${n0}_PRIORITY & 1U);
</#if>
<#if RLIN3_RECEIVE>
    LRMK${n0} = 1U;    /* disable INTLR${n0} */
    LRIF${n0} = 0U;
    LRPR1${n0} = (uint8_t)((RLIN3${n0}_INTLR${n0}_PRIORITY >> 1U) & 1U);
    LRPR0${n0} = (uint8_t)(RLIN3${n0}_INTLR${n0}_PRIORITY & 1U);
    LSMK${n0} = 1U;    /* disable INTLS${n0} */
    LSIF${n0} = 0U;
    LSPR1${n0} = (uint8_t)((RLIN3${n0}_INTLS${n0}_PRIORITY >> 1U) & 1U);
    LSPR0${n0} = (uint8_t)(RLIN3${n0}_INTLS${n0}_PRIORITY & 1U);
</#if>
    LWBR${n0} = _${ConfigurationName}_LWBR_VALUE;
    LBRP${n0} = _${ConfigurationName}_LBRP_VALUE;
    LMD${n0} = _${ConfigurationName}_LMD_VALUE;
    LBFC${n0} = _${ConfigurationName}_LBFC_VALUE;
    LCUC${n0} = _01_RLIN3_OPERATION_MODE;    /* leave the reset mode */
<#if RLIN3_TRANSMIT>
    /* the LTxD${n0} pin is set by R_Pins_Create */
</#if>
<#if RLIN3_RECEIVE>
    /* the LRxD${n0} pin is set by R_Pins_Create */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if RLIN3_TRANSMIT>
    LTIF${n0} = 0U;
    LTMK${n0} = 0U;    /* enable INTLT${n0} */
    LUOER${n0} |= ${sendEnable};    /* enable transmission */
</#if>
<#if RLIN3_RECEIVE>
    LRIF${n0} = 0U;
    LRMK${n0} = 0U;    /* enable INTLR${n0} */
    LSIF${n0} = 0U;
    LSMK${n0} = 0U;    /* enable INTLS${n0} */
    LUOER${n0} |= ${receiveEnable};    /* enable reception */
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if RLIN3_TRANSMIT>
    LUOER${n0} &= (uint8_t)~${sendEnable};    /* disable transmission */
    LTMK${n0} = 1U;
    LTIF${n0} = 0U;
</#if>
<#if RLIN3_RECEIVE>
    LUOER${n0} &= (uint8_t)~${receiveEnable};    /* disable reception */
    LRMK${n0} = 1U;
    LRIF${n0} = 0U;
    LSMK${n0} = 1U;
    LSIF${n0} = 0U;
</#if>
}
<#if RLIN3_TRANSMIT>

MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    LTMK${n0} = 1U;
    LUTDR${n0} = *gp_${ConfigurationName}_tx_address;    /* the others follow from r_${ConfigurationName}_interrupt_send */
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
    LTMK${n0} = 0U;
    return MD_OK;
}
</#if>
<#if RLIN3_RECEIVE>

MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_count = 0U;
    g_${ConfigurationName}_rx_length = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    return MD_OK;
}
</#if>

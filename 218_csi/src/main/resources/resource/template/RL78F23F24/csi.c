/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

<#if TRANSMIT>
volatile uint8_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t g_${ConfigurationName}_tx_count;
</#if>
<#if RECEIVE>
volatile uint8_t * gp_${ConfigurationName}_rx_address;
<#if !TRANSMIT>
volatile uint16_t g_${ConfigurationName}_rx_count;
</#if>
</#if>

void R_${ConfigurationName}_Create(void)
{
    ST${n0} |= _${ConfigurationName}_CHANNEL_BIT;    /* stop SAU${n0} channel ${n1} */
    CSIMK${n2} = 1U;    /* disable INTCSI${n2} */
    CSIIF${n2} = 0U;    /* clear the INTCSI${n2} request */
    /* INTCSI${n2} priority level (Interrupts page) */
    CSIPR1${n2} = (uint8_t)((SAU${n0}_INTCSI${n2}_PRIORITY >> 1U) & 1U);
    CSIPR0${n2} = (uint8_t)(SAU${n0}_INTCSI${n2}_PRIORITY & 1U);
<#if SPS_VALUE>
    SPS${n0} = (SPS${n0} & (uint16_t)~_${ConfigurationName}_SPS_MASK) | _${ConfigurationName}_SPS_VALUE;
</#if>
    SIR${n0}${n1} = 0x0007U;    /* clear the error flags */
    SMR${n0}${n1} = _${ConfigurationName}_SMR_VALUE;
    SCR${n0}${n1} = _${ConfigurationName}_SCR_VALUE;
    SDR${n0}${n1} = _${ConfigurationName}_SDR_VALUE;
<#if TRANSMIT>
    SO${n0} |= _${ConfigurationName}_CKO_BIT;    /* serial clock output level */
    SO${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;    /* serial data output level */
    SOE${n0} |= _${ConfigurationName}_CHANNEL_BIT;    /* enable the output of CSI${n2} */
</#if>
    /* the pins SCK${n2}<#if RECEIVE>, SI${n2}</#if><#if TRANSMIT>, SO${n2}</#if><#if SSI_USED>, SSI${n2}</#if> are set by R_Pins_Create */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRANSMIT>
    SO${n0} |= _${ConfigurationName}_CKO_BIT;
    SOE${n0} |= _${ConfigurationName}_CHANNEL_BIT;
</#if>
    CSIIF${n2} = 0U;
    CSIMK${n2} = 0U;    /* enable INTCSI${n2} */
    SS${n0} |= _${ConfigurationName}_CHANNEL_BIT;    /* start CSI${n2} */
}

void R_${ConfigurationName}_Stop(void)
{
    CSIMK${n2} = 1U;
    ST${n0} |= _${ConfigurationName}_CHANNEL_BIT;    /* stop CSI${n2} */
<#if TRANSMIT>
    SOE${n0} &= (uint16_t)~_${ConfigurationName}_CHANNEL_BIT;
</#if>
    CSIIF${n2} = 0U;
}
<#if TRANSMIT && RECEIVE>

MD_STATUS R_${ConfigurationName}_Send_Receive(uint8_t * const tx_buf, uint16_t tx_num, uint8_t * const rx_buf)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_tx_count = tx_num;
    gp_${ConfigurationName}_tx_address = tx_buf;
    gp_${ConfigurationName}_rx_address = rx_buf;
    CSIMK${n2} = 1U;
    SIO${n2} = *gp_${ConfigurationName}_tx_address;    /* the first byte starts the transfer */
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
    CSIMK${n2} = 0U;
    return MD_OK;
}
<#else/>
<#if TRANSMIT>

MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_tx_count = tx_num;
    gp_${ConfigurationName}_tx_address = tx_buf;
    CSIMK${n2} = 1U;
    SIO${n2} = *gp_${ConfigurationName}_tx_address;    /* the first byte starts the transfer */
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
    CSIMK${n2} = 0U;
    return MD_OK;
}
</#if>
<#if RECEIVE>

MD_STATUS R_${ConfigurationName}_Receive(uint8_t * const rx_buf, uint16_t rx_num)
{
    if (rx_num < 1U)
    {
        return MD_ARGERROR;
    }
    g_${ConfigurationName}_rx_count = rx_num;
    gp_${ConfigurationName}_rx_address = rx_buf;
    CSIMK${n2} = 1U;
    SIO${n2} = 0xFFU;    /* a dummy byte starts the transfer */
    CSIMK${n2} = 0U;
    return MD_OK;
}
</#if>
</#if>

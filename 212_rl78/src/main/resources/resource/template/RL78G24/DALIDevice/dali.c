/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

volatile uint8_t * gp_${ConfigurationName}_tx_address;
volatile uint16_t g_${ConfigurationName}_tx_count;
volatile uint8_t * gp_${ConfigurationName}_rx_address;
volatile uint16_t g_${ConfigurationName}_rx_count;
volatile uint16_t g_${ConfigurationName}_rx_length;

void R_${ConfigurationName}_Create(void)
{
    SAU0EN = 1U;    /* supply the clock to SAU0 */
    ST0 |= _0001_DALI_SAU0_CH0_TX | _0002_DALI_SAU0_CH1_RX;    /* stop SAU0 channels 0 and 1 */
    STMK0 = 1U;    /* disable INTTD (INTST0) */
    STIF0 = 0U;
    SRMK0 = 1U;    /* disable INTRD (INTSR0) */
    SRIF0 = 0U;
    SREMK0 = 1U;
    SREIF0 = 0U;
    STPR10 = (uint8_t)((SAU0_INTST0_PRIORITY >> 1U) & 1U);
    STPR00 = (uint8_t)(SAU0_INTST0_PRIORITY & 1U);
    SRPR10 = (uint8_t)((SAU0_INTSR0_PRIORITY >> 1U) & 1U);
    SRPR00 = (uint8_t)(SAU0_INTSR0_PRIORITY & 1U);
<#if INTED_ENABLE>
    SREPR10 = (uint8_t)((SAU0_INTSRE0_PRIORITY >> 1U) & 1U);
    SREPR00 = (uint8_t)(SAU0_INTSRE0_PRIORITY & 1U);
</#if>
    SPS0 = (SPS0 & 0xFFF0U) | _${ConfigurationName}_SPS_VALUE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    SS0 |= _0001_DALI_SAU0_CH0_TX | _0002_DALI_SAU0_CH1_RX;    /* start SAU0 channels 0 and 1 */
    STIF0 = 0U;
    STMK0 = 0U;
    SRIF0 = 0U;
    SRMK0 = 0U;
<#if INTED_ENABLE>
    SREIF0 = 0U;
    SREMK0 = 0U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    STMK0 = 1U;
    SRMK0 = 1U;
    SREMK0 = 1U;
    ST0 |= _0001_DALI_SAU0_CH0_TX | _0002_DALI_SAU0_CH1_RX;
    STIF0 = 0U;
    SRIF0 = 0U;
    SREIF0 = 0U;
}

MD_STATUS R_${ConfigurationName}_Send(uint8_t * const tx_buf, uint16_t tx_num)
{
    if (tx_num < 1U)
    {
        return MD_ARGERROR;
    }
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    STMK0 = 1U;
    TXD0 = *gp_${ConfigurationName}_tx_address;
    gp_${ConfigurationName}_tx_address++;
    g_${ConfigurationName}_tx_count--;
    STMK0 = 0U;
    return MD_OK;
}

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

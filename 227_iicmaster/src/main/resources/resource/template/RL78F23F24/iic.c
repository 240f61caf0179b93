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
    ST${sauUnit} |= ${transferDisable};    /* stop SAU${sauUnit} channel ${sauChannel} */
    IICMK${n0}${n1} = 1U;    /* disable INTIIC${n0}${n1} */
    IICIF${n0}${n1} = 0U;
    IICPR1${n0}${n1} = (uint8_t)((_${ConfigurationName}_PRIORITY >> 1U) & 1U);
    IICPR0${n0}${n1} = (uint8_t)(_${ConfigurationName}_PRIORITY & 1U);
    SPS${sauUnit} = (SPS${sauUnit} & _${ConfigurationName}_SPS_MASK) | _${ConfigurationName}_SPS_VALUE;
    SIR${sauUnit}${sauChannel} = 0x0007U;    /* clear the error flags */
    SMR${sauUnit}${sauChannel} = _${ConfigurationName}_SMR_VALUE;
    SCR${sauUnit}${sauChannel} = _${ConfigurationName}_SCR_VALUE;
    SDR${sauUnit}${sauChannel} = _${ConfigurationName}_SDR_VALUE;
    SO${sauUnit} |= ${clockOutput1} | ${dataOutput1};    /* SCL${n0}${n1} and SDA${n0}${n1} high */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Stop(void)
{
    IICMK${n0}${n1} = 1U;
    ST${sauUnit} |= ${transferDisable};
    SOE${sauUnit} &= (uint16_t)~${outputEnable};
    IICIF${n0}${n1} = 0U;
}

void R_${ConfigurationName}_StartCondition(void)
{
    volatile uint16_t w_count;

    SO${sauUnit} &= (uint16_t)~${dataOutput1};    /* SDA low while SCL is high */
    for (w_count = 0U; w_count <= _${ConfigurationName}_WAIT_START; w_count++)
    {
        NOP();
    }
    SOE${sauUnit} |= ${outputEnable};
    SO${sauUnit} &= (uint16_t)~${clockOutput1};
    SS${sauUnit} |= ${transferEnable};
}

void R_${ConfigurationName}_StopCondition(void)
{
    volatile uint16_t w_count;

    ST${sauUnit} |= ${transferDisable};
    SOE${sauUnit} &= (uint16_t)~${outputEnable};
    SO${sauUnit} &= (uint16_t)~${dataOutput1};
    SO${sauUnit} |= ${clockOutput1};
    for (w_count = 0U; w_count <= _${ConfigurationName}_WAIT_STOP; w_count++)
    {
        NOP();
    }
    SO${sauUnit} |= ${dataOutput1};    /* SDA high while SCL is high */
}

MD_STATUS R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    g_${ConfigurationName}_master_status_flag = 0x00U;
    IICIF${n0}${n1} = 0U;
    R_${ConfigurationName}_StartCondition();
    gp_${ConfigurationName}_tx_address = tx_buf;
    g_${ConfigurationName}_tx_count = tx_num;
    SCR${sauUnit}${sauChannel} = (uint16_t)(_${ConfigurationName}_SCR_VALUE | 0x8000U);    /* transmission */
    IICMK${n0}${n1} = 0U;
    SIO${n0}${n1} = (uint8_t)(adr & 0xFEU);
    return MD_OK;
}

MD_STATUS R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    g_${ConfigurationName}_master_status_flag = 0x02U;    /* address phase of a reception */
    IICIF${n0}${n1} = 0U;
    R_${ConfigurationName}_StartCondition();
    gp_${ConfigurationName}_rx_address = rx_buf;
    g_${ConfigurationName}_rx_length = rx_num;
    g_${ConfigurationName}_rx_count = 0U;
    SCR${sauUnit}${sauChannel} = (uint16_t)(_${ConfigurationName}_SCR_VALUE | 0x8000U);
    IICMK${n0}${n1} = 0U;
    SIO${n0}${n1} = (uint8_t)(adr | 0x01U);
    return MD_OK;
}

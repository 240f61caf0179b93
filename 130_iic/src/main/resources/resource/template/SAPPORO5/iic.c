/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* stop channel ${sauChannel}: ${transferDisable} */
    /* SPS${sauUnit}: ${IIC_SPS}, SMR: _${ConfigurationName}_SMR_VALUE, SDR: _${ConfigurationName}_SDR_VALUE */
    /* serial output: ${outputEnable}, ${dataOutput1}, ${clockOutput1} */
    /* interrupt priority level ${IIC_PRIORITY} */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start channel ${sauChannel}: ${transferEnable} */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop channel ${sauChannel}: ${transferDisable} */
}

void R_${ConfigurationName}_StartCondition(void)
{
    /* wait _${ConfigurationName}_WAIT_COUNT counts, then pull SDA low while SCL is high */
}

void R_${ConfigurationName}_StopCondition(void)
{
    /* wait _${ConfigurationName}_WAIT_COUNT2 counts, then release SDA while SCL is high */
}

void R_${ConfigurationName}_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    /* start condition, then the address byte with the write bit and tx_num bytes from tx_buf */
}

void R_${ConfigurationName}_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    /* start condition, then the address byte with the read bit and rx_num bytes into rx_buf */
}

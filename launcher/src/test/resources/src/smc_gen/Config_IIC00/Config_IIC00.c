/***********************************************************************************************************************
* File Name        : Config_IIC00.c
* Description      : This file implements device driver for Config_IIC00.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_IIC00.h"

void R_Config_IIC00_Create(void)
{
    /* stop channel 0: _0001_SAU_CH0_STOP_TRG_ON */
    /* SPS0: _0020_SAU_CKM1_PCLKB_2, SMR: _Config_IIC00_SMR_VALUE, SDR: _Config_IIC00_SDR_VALUE */
    /* serial output: _0001_SAU_CH0_OUTPUT_ENABLE, _0001_SAU_CH0_DATA_OUTPUT_1, _0100_SAU_CH0_CLOCK_OUTPUT_1 */
    /* interrupt priority level 3 */
    R_Config_IIC00_Create_UserInit();
}

void R_Config_IIC00_Start(void)
{
    /* start channel 0: _0001_SAU_CH0_START_TRG_ON */
}

void R_Config_IIC00_Stop(void)
{
    /* stop channel 0: _0001_SAU_CH0_STOP_TRG_ON */
}

void R_Config_IIC00_StartCondition(void)
{
    /* wait _Config_IIC00_WAIT_COUNT counts, then pull SDA low while SCL is high */
}

void R_Config_IIC00_StopCondition(void)
{
    /* wait _Config_IIC00_WAIT_COUNT2 counts, then release SDA while SCL is high */
}

void R_Config_IIC00_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num)
{
    /* start condition, then the address byte with the write bit and tx_num bytes from tx_buf */
}

void R_Config_IIC00_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num)
{
    /* start condition, then the address byte with the read bit and rx_num bytes into rx_buf */
}

/***********************************************************************************************************************
* File Name        : Config_ADC.c
* Description      : This file implements device driver for Config_ADC.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_ADC.h"

void R_Config_ADC_Create(void)
{
    volatile uint32_t w_count;

    /* ADM0 = _Config_ADC_ADM0_VALUE, ADM1 = _Config_ADC_ADM1_VALUE,
       ADM2 = _Config_ADC_ADM2_VALUE, ADS = _Config_ADC_ADS_VALUE,
       ADUL = _Config_ADC_ADUL_VALUE, ADLL = _Config_ADC_ADLL_VALUE */
    for (w_count = 0UL; w_count < _Config_ADC_REFERENCE_WAIT; w_count++)
    {
        /* wait for the reference voltage to stabilize */
    }

    R_Config_ADC_Create_UserInit();
}

void R_Config_ADC_Start(void)
{
}

void R_Config_ADC_Stop(void)
{
}

void R_Config_ADC_Set_OperationOn(void)
{
    volatile uint32_t w_count;

    for (w_count = 0UL; w_count < _Config_ADC_STABLE_WAIT; w_count++)
    {
        /* wait for the comparator to stabilize */
    }
}

void R_Config_ADC_Set_OperationOff(void)
{
}

void R_Config_ADC_Get_Result(uint16_t * const buffer)
{
    *buffer = 0U;
}

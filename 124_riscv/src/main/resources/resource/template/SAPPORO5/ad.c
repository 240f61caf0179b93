/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    volatile uint32_t w_count;

    /* ADM0 = _${ConfigurationName}_ADM0_VALUE, ADM1 = _${ConfigurationName}_ADM1_VALUE,
       ADM2 = _${ConfigurationName}_ADM2_VALUE, ADS = _${ConfigurationName}_ADS_VALUE,
       ADUL = _${ConfigurationName}_ADUL_VALUE, ADLL = _${ConfigurationName}_ADLL_VALUE */
    for (w_count = 0UL; w_count < _${ConfigurationName}_REFERENCE_WAIT; w_count++)
    {
        /* wait for the reference voltage to stabilize */
    }

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
}

void R_${ConfigurationName}_Stop(void)
{
}

void R_${ConfigurationName}_Set_OperationOn(void)
{
    volatile uint32_t w_count;

    for (w_count = 0UL; w_count < _${ConfigurationName}_STABLE_WAIT; w_count++)
    {
        /* wait for the comparator to stabilize */
    }
}

void R_${ConfigurationName}_Set_OperationOff(void)
{
}

void R_${ConfigurationName}_Get_Result(uint16_t * const buffer)
{
    *buffer = 0U;
}

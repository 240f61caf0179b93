/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    volatile uint32_t w_count;

    for (w_count = 0UL; w_count < _LVD${LVD_CHANNEL}_WAIT_COUNT; w_count++)
    {
        /* wait for the voltage detection circuit to stabilize */
    }

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
}

void R_${ConfigurationName}_Stop(void)
{
}

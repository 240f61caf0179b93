/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* ${ITL_CHANNEL} (${ITL_MODE}): clock divider ${ITL_DIVIDE}, compare value 0x${ITL_INTERVAL_VALUE}<#if ITL_MODE == "32BIT"> (lower 16 bits 0x${ITL_INTERVAL_VALUE_LOW})</#if> */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* clear ${ITL_INT_FLAG}, unmask ${ITL_INT_MASK} and set ITLEN0${ITL_CH} (start) */
}

void R_${ConfigurationName}_Stop(void)
{
    /* clear ITLEN0${ITL_CH} (stop), mask ${ITL_INT_MASK} */
}

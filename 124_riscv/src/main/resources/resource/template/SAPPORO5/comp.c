/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* mode _${ConfigurationName}_SPEED_VALUE, reference _${ConfigurationName}_REFERENCE_VALUE,
       filter _${ConfigurationName}_FILTER_VALUE */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* output _${ConfigurationName}_OUTPUT_VALUE */
}

void R_${ConfigurationName}_Stop(void)
{
}

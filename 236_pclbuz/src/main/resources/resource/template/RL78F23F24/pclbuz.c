/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    CKS${n0} = _${ConfigurationName}_CKS_VALUE;    /* output stopped, output clock selected */
    /* the pin PCLBUZ${n0} is set by R_Pins_Create */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    CKS${n0} |= _80_PCLBUZ_OUTPUT_ENABLE;    /* start the output of PCLBUZ${n0} */
}

void R_${ConfigurationName}_Stop(void)
{
    CKS${n0} &= (uint8_t)~_80_PCLBUZ_OUTPUT_ENABLE;    /* stop the output of PCLBUZ${n0} */
}

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* DCRA${n0}: ${DCRA_WIDTH}-bit input data */
    DCRA${n0}.CTL = _${ConfigurationName}_INPUT_SIZE | _${ConfigurationName}_POLYNOMIAL;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Set_CRC(uint32_t initial_value)
{
    DCRA${n0}.COUT = initial_value;
}

void R_${ConfigurationName}_Input_Data(uint${DCRA_WIDTH}_t data)
{
    DCRA${n0}.CIN = data;
}

uint32_t R_${ConfigurationName}_Get_Result(void)
{
    return DCRA${n0}.COUT;
}

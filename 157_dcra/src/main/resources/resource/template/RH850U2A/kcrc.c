/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* KCRC${n0}: ${KCRC_WIDTH}-bit input data */
    KCRC${n0}.CTL = _${ConfigurationName}_INPUT_SIZE | _${ConfigurationName}_POLYNOMIAL;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Set_CRC(uint32_t initial_value)
{
    KCRC${n0}.COUT = initial_value;
}

void R_${ConfigurationName}_Input_Data(uint${KCRC_WIDTH}_t data)
{
    KCRC${n0}.CIN = data;
}

uint32_t R_${ConfigurationName}_Get_Result(void)
{
    return KCRC${n0}.COUT;
}

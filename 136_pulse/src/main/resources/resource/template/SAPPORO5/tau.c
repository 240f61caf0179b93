/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* master TAU${n0} channel ${n1} (${TAU_DEFINE_MASTER}): mode _${ConfigurationName}_MASTER_MODE_VALUE, data 0x${TAU_TDR_MASTER} */
    /* slave TAU${n0} channel ${TAU_SLAVE_CHANNEL} (${TAU_DEFINE_SLAVE}): mode _${ConfigurationName}_SLAVE_MODE_VALUE, data 0x${TAU_TDR_SLAVE} */
    /* TO${n0}${TAU_SLAVE_CHANNEL}: initial output ${TAU_TO_SLAVE}, level ${TAU_TOL_SLAVE}, output enabled by ${TAU_TOE_SLAVE} */
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start both channels: ${TAU_TS_MASTER} | ${TAU_TS_SLAVE} */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop both channels: ${TAU_TT_MASTER} | ${TAU_TT_SLAVE} */
}

void R_${ConfigurationName}_Software_Trigger(void)
{
    /* start the master channel by software: ${TAU_TS_MASTER} */
}

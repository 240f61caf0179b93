/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* master TAU${n0} channel ${n1}: clock 0x${TAU_CKS}, cycle data 0x${TAU_CYCLE_VALUE} */
<#if TAU_MASTER_INT == "true">
    /* INTTM${n0}${n1} enabled: vector ${TAU_ENDI_VECT_MASTER} (table entry ${TAU_ENDI_VECT_19_MASTER}), priority ${TAU_PRIORITY_MASTER} */
</#if>
<#foreach var_slave in getSubTag()>
<#if TAU_SLAVE_CHANNEL == n2>
    /* slave TAU${n0} channel ${n2}: duty data 0x${TAU_DUTY_VALUE}, TO${n0}${n2} starts at ${TAU_TO_INIT}, output level ${TAU_TOL} */
<#if TAU_SLAVE_INT == "true">
    /* INTTM${n0}${n2} enabled: vector ${TAU_ENDI_VECT_SLAVE} (table entry ${TAU_ENDI_VECT_19_SLAVE}), priority ${TAU_PRIORITY_SLAVE} */
</#if>
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start the master ${TAU_CHANNEL_BIT}_${ConfigurationName}_MASTER_BIT and its slaves */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop the master ${TAU_CHANNEL_BIT}_${ConfigurationName}_MASTER_BIT and its slaves */
}

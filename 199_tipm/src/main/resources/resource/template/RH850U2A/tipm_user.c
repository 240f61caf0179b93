/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if TIM_INT == "enable">

/* INTGTMTIM${n0}_${n1}: TIM${n0} channel ${n1} interrupt */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
    /* Clear the interrupt flags of TIM${n0} channel ${n1} */
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>

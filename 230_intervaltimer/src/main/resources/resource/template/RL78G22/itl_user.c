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
<#if ITL_INT == "enable">

/* Called by r_itl_interrupt (INTITL) when ${ITL_INT_FLAG} is set */
void R_${ConfigurationName}_Callback_Shared_Interrupt(void)
{
    ${}<#usercode "R_" + ConfigurationName + "_Callback_Shared_Interrupt"/>
}
</#if>

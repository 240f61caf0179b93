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
<#if ATOM_INT == "enable">

/* Called by the shared handler of ATOM${n0} IRQ ${Shared_Int_Chan} (EIINT channel ${ATOM_INT_NUM}) when channel ${n1} has shifted out its bits (CCU0) */
void R_${ConfigurationName}_Callback_Shared_IRQ${Shared_Int_Chan}(void)
{
    /* Clear the channel's interrupt notification (ATOM${n0}_CH${n1}_IRQ_NOTIFY) */
    GTM.ATOM${n0}_CH${n1}_IRQ_NOTIFY = _ATOM_CCU0TC_IRQ_ENABLE;
    ${}<#usercode "R_" + ConfigurationName + "_Callback_Shared_IRQ"/>
}
</#if>

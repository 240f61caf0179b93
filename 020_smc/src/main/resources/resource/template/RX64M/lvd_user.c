/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if LVD_MODE == "INTERRUPT">
<#if LVD_INT_TYPE == "MASKABLE">

#pragma interrupt r_${ConfigurationName}_lvd${n0}_interrupt(vect=VECT(LVD${n0}, LVD${n0}))
static void r_${ConfigurationName}_lvd${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_lvd" + n0 + "_interrupt"/>
}
<#else/>

/* Called at the voltage monitoring ${n0} non-maskable interrupt */
void r_${ConfigurationName}_lvd${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_lvd" + n0 + "_interrupt"/>
}
</#if>
</#if>

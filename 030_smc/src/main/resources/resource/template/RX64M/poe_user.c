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
<#if OEI1>

/* OEI1: called from the group BL1 interrupt handler */
void r_${ConfigurationName}_oei1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_oei1_interrupt"/>
}
</#if>
<#if OEI2>

/* OEI2: called from the group BL1 interrupt handler */
void r_${ConfigurationName}_oei2_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_oei2_interrupt"/>
}
</#if>
<#if OEI3>

/* OEI3: called from the group BL1 interrupt handler */
void r_${ConfigurationName}_oei3_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_oei3_interrupt"/>
}
</#if>
<#if OEI4>

/* OEI4: called from the group BL1 interrupt handler */
void r_${ConfigurationName}_oei4_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_oei4_interrupt"/>
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Component Version: ${version}
* Device(s)        : ${chipname}
* Description      : ${description}
<#if data>
* Creation Date    : ${data}
</#if>
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if interrupt>

/* ${interrupt} handler, tool chain ${compiler} */
<#if bankValue>
/* Register bank ${bankValue} */
</#if>
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

/***********************************************************************************************************************
* Function Name: R_${ConfigurationName}_Create_UserInit
* Description  : This function adds user code after initializing the ELCL.
***********************************************************************************************************************/
void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if INTELCL>

/***********************************************************************************************************************
* Function Name: r_${ConfigurationName}_intelcl_interrupt
* Description  : This function is the INTELCL interrupt service routine (${ToolChainName}).
***********************************************************************************************************************/
void r_${ConfigurationName}_intelcl_interrupt(void)
{
    ${}<#usercode "intelcl"/>
}
</#if>

${}<#usercode "function"/>

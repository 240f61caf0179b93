/***********************************************************************************************************************
* File Name        : ${filename}
* Component Version: ${version}
* Device(s)        : ${chipname}
* Description      : ${description}
<#if data>
* Creation Date    : ${data}
</#if>
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

void R_${ConfigurationName}_Create(void);
<#if user_initAPI>
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);
${}<#usercode "function"/>
#endif

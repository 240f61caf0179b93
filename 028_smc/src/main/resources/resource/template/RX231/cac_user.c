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
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">

#pragma interrupt r_${ConfigurationName}_ferrf_interrupt(vect=VECT(CAC, FERRF))
static void r_${ConfigurationName}_ferrf_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ferrf_interrupt"/>
}
</#if>
<#if CAC_MENDIE == "_02_CAC_MENDIE_ENABLE">

#pragma interrupt r_${ConfigurationName}_mendf_interrupt(vect=VECT(CAC, MENDF))
static void r_${ConfigurationName}_mendf_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_mendf_interrupt"/>
}
</#if>
<#if CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">

#pragma interrupt r_${ConfigurationName}_ovff_interrupt(vect=VECT(CAC, OVFF))
static void r_${ConfigurationName}_ovff_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ovff_interrupt"/>
}
</#if>

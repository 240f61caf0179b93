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

<#if ADIE>
#pragma interrupt r_${ConfigurationName}_adi_interrupt(vect=VECT(DSAD${n0}, ADI${n0}))
void r_${ConfigurationName}_adi_interrupt(void)
{
    ${}<#usercode "conversion end"/>
}

</#if>
<#if SCANENDIE>
#pragma interrupt r_${ConfigurationName}_scanend_interrupt(vect=VECT(DSAD${n0}, SCANEND${n0}))
void r_${ConfigurationName}_scanend_interrupt(void)
{
    ${}<#usercode "scan end"/>
}

</#if>
<#if CHCHGIE>
#pragma interrupt r_${ConfigurationName}_chchg_interrupt(vect=VECT(DSAD${n0}, CHCHG${n0}))
void r_${ConfigurationName}_chchg_interrupt(void)
{
    ${}<#usercode "channel change"/>
}
</#if>

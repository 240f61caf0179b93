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
<#if TPU_TGIA>

#pragma interrupt r_${ConfigurationName}_tgi${n0}a_interrupt(vect=VECT(PERIB, INTB${TGIA_VECTNO}))
static void r_${ConfigurationName}_tgi${n0}a_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "a_interrupt"/>
}
</#if>
<#if TPU_TGIB>

#pragma interrupt r_${ConfigurationName}_tgi${n0}b_interrupt(vect=VECT(PERIB, INTB${TGIB_VECTNO}))
static void r_${ConfigurationName}_tgi${n0}b_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "b_interrupt"/>
}
</#if>
<#if TPU_TCIV>

#pragma interrupt r_${ConfigurationName}_tci${n0}v_interrupt(vect=VECT(PERIB, INTB${TCIV_VECTNO}))
static void r_${ConfigurationName}_tci${n0}v_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tci" + n0 + "v_interrupt"/>
}
</#if>
<#if TPU_TCIU>

#pragma interrupt r_${ConfigurationName}_tci${n0}u_interrupt(vect=VECT(PERIB, INTB${TCIU_VECTNO}))
static void r_${ConfigurationName}_tci${n0}u_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tci" + n0 + "u_interrupt"/>
}
</#if>

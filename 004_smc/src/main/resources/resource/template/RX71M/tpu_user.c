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
<#if TGIA_VECNO>

#pragma interrupt r_${ConfigurationName}_tgi${n0}a_interrupt(vect=VECT(PERIB, INTB${TGIA_VECNO}))
static void r_${ConfigurationName}_tgi${n0}a_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "a_interrupt"/>
}
</#if>
</#if>
<#if TPU_TGIB>
<#if TGIB_VECNO>

#pragma interrupt r_${ConfigurationName}_tgi${n0}b_interrupt(vect=VECT(PERIB, INTB${TGIB_VECNO}))
static void r_${ConfigurationName}_tgi${n0}b_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "b_interrupt"/>
}
</#if>
</#if>
<#if TPU_TGIC>
<#if TGIC_VECNO>

#pragma interrupt r_${ConfigurationName}_tgi${n0}c_interrupt(vect=VECT(PERIB, INTB${TGIC_VECNO}))
static void r_${ConfigurationName}_tgi${n0}c_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "c_interrupt"/>
}
</#if>
</#if>
<#if TPU_TGID>
<#if TGID_VECNO>

#pragma interrupt r_${ConfigurationName}_tgi${n0}d_interrupt(vect=VECT(PERIB, INTB${TGID_VECNO}))
static void r_${ConfigurationName}_tgi${n0}d_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "d_interrupt"/>
}
</#if>
</#if>
<#if TPU_TCIV>
<#if TCIV_VECNO>

#pragma interrupt r_${ConfigurationName}_tci${n0}v_interrupt(vect=VECT(PERIB, INTB${TCIV_VECNO}))
static void r_${ConfigurationName}_tci${n0}v_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tci" + n0 + "v_interrupt"/>
}
</#if>
</#if>

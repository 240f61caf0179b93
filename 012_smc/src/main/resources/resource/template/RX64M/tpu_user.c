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

#pragma interrupt r_${ConfigurationName}_tgi${n0}a_interrupt(vect=VECT(PERIB, INTB${TgiaVecNo}))
static void r_${ConfigurationName}_tgi${n0}a_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "a_interrupt"/>
}
</#if>
<#if TPU_TGIB>

#pragma interrupt r_${ConfigurationName}_tgi${n0}b_interrupt(vect=VECT(PERIB, INTB${TgibVecNo}))
static void r_${ConfigurationName}_tgi${n0}b_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "b" + "_interrupt"/>
}
</#if>
<#if TPU_TGIC>

#pragma interrupt r_${ConfigurationName}_tgi${n0}c_interrupt(vect=VECT(PERIB, INTB${TgicVecNo}))
static void r_${ConfigurationName}_tgi${n0}c_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "c" + "_interrupt"/>
}
</#if>
<#if TPU_TGID>

#pragma interrupt r_${ConfigurationName}_tgi${n0}d_interrupt(vect=VECT(PERIB, INTB${TgidVecNo}))
static void r_${ConfigurationName}_tgi${n0}d_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tgi" + n0 + "d" + "_interrupt"/>
}
</#if>
<#if TPU_TCIV>

#pragma interrupt r_${ConfigurationName}_tci${n0}v_interrupt(vect=VECT(PERIB, INTB${TcivVecNo}))
static void r_${ConfigurationName}_tci${n0}v_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_tci" + n0 + "v" + "_interrupt"/>
}
</#if>

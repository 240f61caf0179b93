/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if INTP0Used>

void r_${ConfigurationName}_intp0_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp0_interrupt"/>
}
</#if>
<#if INTP1Used>

void r_${ConfigurationName}_intp1_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp1_interrupt"/>
}
</#if>
<#if INTP2Used>

void r_${ConfigurationName}_intp2_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp2_interrupt"/>
}
</#if>
<#if INTP3Used>

void r_${ConfigurationName}_intp3_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp3_interrupt"/>
}
</#if>
<#if INTP4Used>

void r_${ConfigurationName}_intp4_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp4_interrupt"/>
}
</#if>
<#if INTP5Used>

void r_${ConfigurationName}_intp5_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp5_interrupt"/>
}
</#if>
<#if INTP6Used>

void r_${ConfigurationName}_intp6_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp6_interrupt"/>
}
</#if>
<#if INTP7Used>

void r_${ConfigurationName}_intp7_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp7_interrupt"/>
}
</#if>
<#if INTP8Used>

void r_${ConfigurationName}_intp8_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp8_interrupt"/>
}
</#if>
<#if INTP9Used>

void r_${ConfigurationName}_intp9_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp9_interrupt"/>
}
</#if>
<#if INTP10Used>

void r_${ConfigurationName}_intp10_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp10_interrupt"/>
}
</#if>
<#if INTP11Used>

void r_${ConfigurationName}_intp11_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp11_interrupt"/>
}
</#if>
<#if INTP12Used>

void r_${ConfigurationName}_intp12_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp12_interrupt"/>
}
</#if>
<#if INTP13Used>

void r_${ConfigurationName}_intp13_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_intp13_interrupt"/>
}
</#if>

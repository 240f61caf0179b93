/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
<#if INTP0Used>

void r_${ConfigurationName}_intp0_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp0_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP1Used>

void r_${ConfigurationName}_intp1_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp1_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP2Used>

void r_${ConfigurationName}_intp2_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp2_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP3Used>

void r_${ConfigurationName}_intp3_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp3_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP4Used>

void r_${ConfigurationName}_intp4_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp4_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP5Used>

void r_${ConfigurationName}_intp5_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp5_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP6Used>

void r_${ConfigurationName}_intp6_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp6_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP7Used>

void r_${ConfigurationName}_intp7_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp7_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP8Used>

void r_${ConfigurationName}_intp8_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp8_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP9Used>

void r_${ConfigurationName}_intp9_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp9_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP10Used>

void r_${ConfigurationName}_intp10_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp10_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP11Used>

void r_${ConfigurationName}_intp11_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp11_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP20Used>

void r_${ConfigurationName}_intp20_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp20_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if INTP21Used>

void r_${ConfigurationName}_intp21_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_intp21_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

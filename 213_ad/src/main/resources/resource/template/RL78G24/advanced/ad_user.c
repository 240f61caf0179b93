/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName} (A/D converter, advanced mode).
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if AD_STORE0>
volatile uint16_t g_${ConfigurationName}_result0;
</#if>
<#if AD_STORE1>
volatile uint16_t g_${ConfigurationName}_result1;
</#if>
<#if AD_STORE2>
volatile uint16_t g_${ConfigurationName}_result2;
</#if>
<#if AD_STORE3>
volatile uint16_t g_${ConfigurationName}_result3;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if AD_INT0 == "enable">

/* INTAD0: end of A/D conversion 0 */
void r_${ConfigurationName}_interrupt0(void)
{
<#if AD_STORE0>
    R_${ConfigurationName}_Get_Result(0U, (uint16_t *)&g_${ConfigurationName}_result0);
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt0"/>
}
</#if>
<#if AD_INT1 == "enable">

/* INTAD1: end of A/D conversion 1 */
void r_${ConfigurationName}_interrupt1(void)
{
<#if AD_STORE1>
    R_${ConfigurationName}_Get_Result(1U, (uint16_t *)&g_${ConfigurationName}_result1);
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt1"/>
}
</#if>
<#if AD_INT2 == "enable">

/* INTAD2: end of A/D conversion 2 */
void r_${ConfigurationName}_interrupt2(void)
{
<#if AD_STORE2>
    R_${ConfigurationName}_Get_Result(2U, (uint16_t *)&g_${ConfigurationName}_result2);
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt2"/>
}
</#if>
<#if AD_INT3 == "enable">

/* INTAD3: end of A/D conversion 3 */
void r_${ConfigurationName}_interrupt3(void)
{
<#if AD_STORE3>
    R_${ConfigurationName}_Get_Result(3U, (uint16_t *)&g_${ConfigurationName}_result3);
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt3"/>
}
</#if>

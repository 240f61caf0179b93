/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if INTP0Used>
    PMK0 = 1U;    /* disable INTP0 operation */
    PIF0 = 0U;    /* clear INTP0 interrupt flag */
</#if>
<#if INTP1Used>
    PMK1 = 1U;    /* disable INTP1 operation */
    PIF1 = 0U;    /* clear INTP1 interrupt flag */
</#if>
<#if INTP2Used>
    PMK2 = 1U;    /* disable INTP2 operation */
    PIF2 = 0U;    /* clear INTP2 interrupt flag */
</#if>
<#if INTP3Used>
    PMK3 = 1U;    /* disable INTP3 operation */
    PIF3 = 0U;    /* clear INTP3 interrupt flag */
</#if>
<#if INTP4Used>
    PMK4 = 1U;    /* disable INTP4 operation */
    PIF4 = 0U;    /* clear INTP4 interrupt flag */
</#if>
<#if INTP5Used>
    PMK5 = 1U;    /* disable INTP5 operation */
    PIF5 = 0U;    /* clear INTP5 interrupt flag */
</#if>
<#if INTP6Used>
    PMK6 = 1U;    /* disable INTP6 operation */
    PIF6 = 0U;    /* clear INTP6 interrupt flag */
</#if>
<#if INTP7Used>
    PMK7 = 1U;    /* disable INTP7 operation */
    PIF7 = 0U;    /* clear INTP7 interrupt flag */
</#if>
<#if INTP8Used>
    PMK8 = 1U;    /* disable INTP8 operation */
    PIF8 = 0U;    /* clear INTP8 interrupt flag */
</#if>
<#if INTP9Used>
    PMK9 = 1U;    /* disable INTP9 operation */
    PIF9 = 0U;    /* clear INTP9 interrupt flag */
</#if>
<#if INTP10Used>
    PMK10 = 1U;    /* disable INTP10 operation */
    PIF10 = 0U;    /* clear INTP10 interrupt flag */
</#if>
<#if INTP11Used>
    PMK11 = 1U;    /* disable INTP11 operation */
    PIF11 = 0U;    /* clear INTP11 interrupt flag */
</#if>
<#if INTP12Used>
    PMK12 = 1U;    /* disable INTP12 operation */
    PIF12 = 0U;    /* clear INTP12 interrupt flag */
</#if>
<#if INTP13Used>
    PMK13 = 1U;    /* disable INTP13 operation */
    PIF13 = 0U;    /* clear INTP13 interrupt flag */
</#if>
<#if INTP0Used>
    /* Set INTP0 priority level */
    PPR10 = ${INTP0_PR1}U;
    PPR00 = ${INTP0_PR0}U;
</#if>
<#if INTP1Used>
    /* Set INTP1 priority level */
    PPR11 = ${INTP1_PR1}U;
    PPR01 = ${INTP1_PR0}U;
</#if>
<#if INTP2Used>
    /* Set INTP2 priority level */
    PPR12 = ${INTP2_PR1}U;
    PPR02 = ${INTP2_PR0}U;
</#if>
<#if INTP3Used>
    /* Set INTP3 priority level */
    PPR13 = ${INTP3_PR1}U;
    PPR03 = ${INTP3_PR0}U;
</#if>
<#if INTP4Used>
    /* Set INTP4 priority level */
    PPR14 = ${INTP4_PR1}U;
    PPR04 = ${INTP4_PR0}U;
</#if>
<#if INTP5Used>
    /* Set INTP5 priority level */
    PPR15 = ${INTP5_PR1}U;
    PPR05 = ${INTP5_PR0}U;
</#if>
<#if INTP6Used>
    /* Set INTP6 priority level */
    PPR16 = ${INTP6_PR1}U;
    PPR06 = ${INTP6_PR0}U;
</#if>
<#if INTP7Used>
    /* Set INTP7 priority level */
    PPR17 = ${INTP7_PR1}U;
    PPR07 = ${INTP7_PR0}U;
</#if>
<#if INTP8Used>
    /* Set INTP8 priority level */
    PPR18 = ${INTP8_PR1}U;
    PPR08 = ${INTP8_PR0}U;
</#if>
<#if INTP9Used>
    /* Set INTP9 priority level */
    PPR19 = ${INTP9_PR1}U;
    PPR09 = ${INTP9_PR0}U;
</#if>
<#if INTP10Used>
    /* Set INTP10 priority level */
    PPR110 = ${INTP10_PR1}U;
    PPR010 = ${INTP10_PR0}U;
</#if>
<#if INTP11Used>
    /* Set INTP11 priority level */
    PPR111 = ${INTP11_PR1}U;
    PPR011 = ${INTP11_PR0}U;
</#if>
<#if INTP12Used>
    /* Set INTP12 priority level */
    PPR112 = ${INTP12_PR1}U;
    PPR012 = ${INTP12_PR0}U;
</#if>
<#if INTP13Used>
    /* Set INTP13 priority level */
    PPR113 = ${INTP13_PR1}U;
    PPR013 = ${INTP13_PR0}U;
</#if>
<#if INTP_EGP0_USED>
    EGN0 = _${ConfigurationName}_EGN0_VALUE;
    EGP0 = _${ConfigurationName}_EGP0_VALUE;
</#if>
<#if INTP_EGP1_USED>
    EGN1 = _${ConfigurationName}_EGN1_VALUE;
    EGP1 = _${ConfigurationName}_EGP1_VALUE;
</#if>
    R_${ConfigurationName}_Create_UserInit();
}
<#if INTP0Used>

void R_${ConfigurationName}_INTP0_Start(void)
{
    PIF0 = 0U;    /* clear INTP0 interrupt flag */
    PMK0 = 0U;    /* enable INTP0 interrupt */
}

void R_${ConfigurationName}_INTP0_Stop(void)
{
    PMK0 = 1U;    /* disable INTP0 interrupt */
    PIF0 = 0U;    /* clear INTP0 interrupt flag */
}
</#if>
<#if INTP1Used>

void R_${ConfigurationName}_INTP1_Start(void)
{
    PIF1 = 0U;    /* clear INTP1 interrupt flag */
    PMK1 = 0U;    /* enable INTP1 interrupt */
}

void R_${ConfigurationName}_INTP1_Stop(void)
{
    PMK1 = 1U;    /* disable INTP1 interrupt */
    PIF1 = 0U;    /* clear INTP1 interrupt flag */
}
</#if>
<#if INTP2Used>

void R_${ConfigurationName}_INTP2_Start(void)
{
    PIF2 = 0U;    /* clear INTP2 interrupt flag */
    PMK2 = 0U;    /* enable INTP2 interrupt */
}

void R_${ConfigurationName}_INTP2_Stop(void)
{
    PMK2 = 1U;    /* disable INTP2 interrupt */
    PIF2 = 0U;    /* clear INTP2 interrupt flag */
}
</#if>
<#if INTP3Used>

void R_${ConfigurationName}_INTP3_Start(void)
{
    PIF3 = 0U;    /* clear INTP3 interrupt flag */
    PMK3 = 0U;    /* enable INTP3 interrupt */
}

void R_${ConfigurationName}_INTP3_Stop(void)
{
    PMK3 = 1U;    /* disable INTP3 interrupt */
    PIF3 = 0U;    /* clear INTP3 interrupt flag */
}
</#if>
<#if INTP4Used>

void R_${ConfigurationName}_INTP4_Start(void)
{
    PIF4 = 0U;    /* clear INTP4 interrupt flag */
    PMK4 = 0U;    /* enable INTP4 interrupt */
}

void R_${ConfigurationName}_INTP4_Stop(void)
{
    PMK4 = 1U;    /* disable INTP4 interrupt */
    PIF4 = 0U;    /* clear INTP4 interrupt flag */
}
</#if>
<#if INTP5Used>

void R_${ConfigurationName}_INTP5_Start(void)
{
    PIF5 = 0U;    /* clear INTP5 interrupt flag */
    PMK5 = 0U;    /* enable INTP5 interrupt */
}

void R_${ConfigurationName}_INTP5_Stop(void)
{
    PMK5 = 1U;    /* disable INTP5 interrupt */
    PIF5 = 0U;    /* clear INTP5 interrupt flag */
}
</#if>
<#if INTP6Used>

void R_${ConfigurationName}_INTP6_Start(void)
{
    PIF6 = 0U;    /* clear INTP6 interrupt flag */
    PMK6 = 0U;    /* enable INTP6 interrupt */
}

void R_${ConfigurationName}_INTP6_Stop(void)
{
    PMK6 = 1U;    /* disable INTP6 interrupt */
    PIF6 = 0U;    /* clear INTP6 interrupt flag */
}
</#if>
<#if INTP7Used>

void R_${ConfigurationName}_INTP7_Start(void)
{
    PIF7 = 0U;    /* clear INTP7 interrupt flag */
    PMK7 = 0U;    /* enable INTP7 interrupt */
}

void R_${ConfigurationName}_INTP7_Stop(void)
{
    PMK7 = 1U;    /* disable INTP7 interrupt */
    PIF7 = 0U;    /* clear INTP7 interrupt flag */
}
</#if>
<#if INTP8Used>

void R_${ConfigurationName}_INTP8_Start(void)
{
    PIF8 = 0U;    /* clear INTP8 interrupt flag */
    PMK8 = 0U;    /* enable INTP8 interrupt */
}

void R_${ConfigurationName}_INTP8_Stop(void)
{
    PMK8 = 1U;    /* disable INTP8 interrupt */
    PIF8 = 0U;    /* clear INTP8 interrupt flag */
}
</#if>
<#if INTP9Used>

void R_${ConfigurationName}_INTP9_Start(void)
{
    PIF9 = 0U;    /* clear INTP9 interrupt flag */
    PMK9 = 0U;    /* enable INTP9 interrupt */
}

void R_${ConfigurationName}_INTP9_Stop(void)
{
    PMK9 = 1U;    /* disable INTP9 interrupt */
    PIF9 = 0U;    /* clear INTP9 interrupt flag */
}
</#if>
<#if INTP10Used>

void R_${ConfigurationName}_INTP10_Start(void)
{
    PIF10 = 0U;    /* clear INTP10 interrupt flag */
    PMK10 = 0U;    /* enable INTP10 interrupt */
}

void R_${ConfigurationName}_INTP10_Stop(void)
{
    PMK10 = 1U;    /* disable INTP10 interrupt */
    PIF10 = 0U;    /* clear INTP10 interrupt flag */
}
</#if>
<#if INTP11Used>

void R_${ConfigurationName}_INTP11_Start(void)
{
    PIF11 = 0U;    /* clear INTP11 interrupt flag */
    PMK11 = 0U;    /* enable INTP11 interrupt */
}

void R_${ConfigurationName}_INTP11_Stop(void)
{
    PMK11 = 1U;    /* disable INTP11 interrupt */
    PIF11 = 0U;    /* clear INTP11 interrupt flag */
}
</#if>
<#if INTP12Used>

void R_${ConfigurationName}_INTP12_Start(void)
{
    PIF12 = 0U;    /* clear INTP12 interrupt flag */
    PMK12 = 0U;    /* enable INTP12 interrupt */
}

void R_${ConfigurationName}_INTP12_Stop(void)
{
    PMK12 = 1U;    /* disable INTP12 interrupt */
    PIF12 = 0U;    /* clear INTP12 interrupt flag */
}
</#if>
<#if INTP13Used>

void R_${ConfigurationName}_INTP13_Start(void)
{
    PIF13 = 0U;    /* clear INTP13 interrupt flag */
    PMK13 = 0U;    /* enable INTP13 interrupt */
}

void R_${ConfigurationName}_INTP13_Stop(void)
{
    PMK13 = 1U;    /* disable INTP13 interrupt */
    PIF13 = 0U;    /* clear INTP13 interrupt flag */
}
</#if>

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "${ConfigurationName}.h"

/* Start user code for global. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
<#if GTCIA_INT>

#pragma interrupt r_${ConfigurationName}_gtcia_interrupt(vect=${VECT_GTCIA})
static void r_${ConfigurationName}_gtcia_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtcia_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCIB_INT>

#pragma interrupt r_${ConfigurationName}_gtcib_interrupt(vect=${VECT_GTCIB})
static void r_${ConfigurationName}_gtcib_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtcib_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCIC_INT>

#pragma interrupt r_${ConfigurationName}_gtcic_interrupt(vect=${VECT_GTCIC})
static void r_${ConfigurationName}_gtcic_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtcic_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCID_INT>

#pragma interrupt r_${ConfigurationName}_gtcid_interrupt(vect=${VECT_GTCID})
static void r_${ConfigurationName}_gtcid_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtcid_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCIE_INT>

#pragma interrupt r_${ConfigurationName}_gtcie_interrupt(vect=${VECT_GTCIE})
static void r_${ConfigurationName}_gtcie_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtcie_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCIF_INT>

#pragma interrupt r_${ConfigurationName}_gtcif_interrupt(vect=${VECT_GTCIF})
static void r_${ConfigurationName}_gtcif_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtcif_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GDTE_INT>

#pragma interrupt r_${ConfigurationName}_gdte_interrupt(vect=${VECT_GDTE})
static void r_${ConfigurationName}_gdte_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gdte_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCIV_INT>

#pragma interrupt r_${ConfigurationName}_gtciv_interrupt(vect=${VECT_GTCIV})
static void r_${ConfigurationName}_gtciv_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtciv_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if GTCIU_INT>

#pragma interrupt r_${ConfigurationName}_gtciu_interrupt(vect=${VECT_GTCIU})
static void r_${ConfigurationName}_gtciu_interrupt(void)
{
    /* Start user code for r_${ConfigurationName}_gtciu_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>

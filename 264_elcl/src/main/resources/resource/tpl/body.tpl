/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

/***********************************************************************************************************************
* Function Name: R_${ConfigurationName}_Create
* Description  : This function initializes the ELCL module: input, link, logic cell and output registers.
***********************************************************************************************************************/
void R_${ConfigurationName}_Create(void)
{
    ELCLEN = 1U;    /* supplies the ELCL clock */
<#if INTELCL>
    ELCLMK = 1U;    /* disables INTELCL interrupt */
    ELCLIF = 0U;    /* clears INTELCL interrupt flag */
    /* INTELCL interrupt priority: ${Priority} */
</#if>
${createContent}
    R_${ConfigurationName}_Create_UserInit();
}

/***********************************************************************************************************************
* Function Name: R_${ConfigurationName}_Start
* Description  : This function starts the ELCL logic circuit.
***********************************************************************************************************************/
void R_${ConfigurationName}_Start(void)
{
<#if INTELCL>
    ELCLIF = 0U;    /* clears INTELCL interrupt flag */
    ELCLMK = 0U;    /* enables INTELCL interrupt */
</#if>
    ELOENCTL = _01_ELCL_LOGIC_CIRCUIT_ENABLE;
}

/***********************************************************************************************************************
* Function Name: R_${ConfigurationName}_Stop
* Description  : This function stops the ELCL logic circuit.
***********************************************************************************************************************/
void R_${ConfigurationName}_Stop(void)
{
    ELOENCTL = _00_ELCL_LOGIC_CIRCUIT_DISABLE;
<#if INTELCL>
    ELCLMK = 1U;    /* disables INTELCL interrupt */
    ELCLIF = 0U;    /* clears INTELCL interrupt flag */
</#if>
}

${}<#usercode "function"/>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_${ConfigurationName}_Create(void)
{
    OPCTL0 = 0U;    /* stop the PWM option unit */
    /* cutoff source, its edge and the release mode */
    OPCTL0 = (uint8_t)((_${ConfigurationName}_SOURCE_VALUE) | (_${ConfigurationName}_EDGE_VALUE << 2U) |
             (_${ConfigurationName}_RELEASE_VALUE << 3U) | (_${ConfigurationName}_HAZARD_VALUE << 7U));
<#if PWMOPA_SW_TIMING>
    OPCTL0 |= (uint8_t)(_${ConfigurationName}_SW_TIMING_VALUE << 4U);    /* software release timing */
</#if>
<#if PWMOPA_RELEASE_EDGE>
    OPCTL0 |= (uint8_t)(_${ConfigurationName}_RELEASE_EDGE_VALUE << 5U);    /* release at the TRDIOC0 pin edge */
</#if>
    /* forced cutoff output of the TRD0 pins */
    OPDF0 = (uint8_t)((_${ConfigurationName}_TRDIOA0_VALUE) | (_${ConfigurationName}_TRDIOB0_VALUE << 2U) |
            (_${ConfigurationName}_TRDIOC0_OUT_VALUE << 4U) | (_${ConfigurationName}_TRDIOD0_VALUE << 6U));
    /* forced cutoff output of the TRD1 pins */
    OPDF1 = (uint8_t)((_${ConfigurationName}_TRDIOA1_VALUE) | (_${ConfigurationName}_TRDIOB1_VALUE << 2U) |
            (_${ConfigurationName}_TRDIOC1_VALUE << 4U) | (_${ConfigurationName}_TRDIOD1_VALUE << 6U));

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    OPSTR = 1U;    /* start the cutoff detection */
}

void R_${ConfigurationName}_Stop(void)
{
    OPSTR = 0U;    /* stop the cutoff detection */
}

void R_${ConfigurationName}_Release(void)
{
    OPSR = 0U;    /* release the forced cutoff by software */
}

${}<#usercode "function"/>

/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

static void r_${ConfigurationName}_wait(uint16_t count)
{
    while (count > 0U)
    {
        count--;
    }
}

void R_${ConfigurationName}_Create(void)
{
    ADCEN = 1U;    /* supply the A/D converter clock */
    ADM0 = 0x00U;
    ADMK = 1U;
    ADIF = 0U;
    ADM0 = _${ConfigurationName}_ADM0_VALUE;
    ADM1 = _${ConfigurationName}_ADM1_VALUE;
    ADM2 = _${ConfigurationName}_ADM2_VALUE;
    ADUL = _${ConfigurationName}_UPPER_BOUND;
    ADLL = _${ConfigurationName}_LOWER_BOUND;
    ADS = _${ConfigurationName}_ADS_VALUE;
    r_${ConfigurationName}_wait(_${ConfigurationName}_WAIT_DISCHARGE);
<#if AD_ADCE>
    /* comparator operation */
    ADCE = 1U;
    r_${ConfigurationName}_wait(_${ConfigurationName}_WAIT_A);
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if AD_INTERRUPT == "enable">
    ADIF = 0U;
    ADMK = 0U;
</#if>
    ADCS = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    ADCS = 0U;
    ADMK = 1U;
    ADIF = 0U;
}

void R_${ConfigurationName}_Set_OperationOn(void)
{
    ADCE = 1U;
    r_${ConfigurationName}_wait(_${ConfigurationName}_WAIT_B);
}

void R_${ConfigurationName}_Set_OperationOff(void)
{
    ADCE = 0U;
}

void R_${ConfigurationName}_Get_Result(uint16_t * const buffer)
{
<#if AD_ADTYP == "01">
    *buffer = (uint16_t)ADCRH;
<#else/>
    *buffer = (uint16_t)(ADCR >> 6U);
</#if>
}

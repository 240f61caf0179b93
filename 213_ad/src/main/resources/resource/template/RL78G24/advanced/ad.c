/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName} (A/D converter, advanced mode).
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
    R_ADC_Set_PowerOn();
    ADM0 = 0x00U;
    ADMK0 = 1U;
    ADIF0 = 0U;
    ADMK1 = 1U;
    ADIF1 = 0U;
    ADMK2 = 1U;
    ADIF2 = 0U;
    ADMK3 = 1U;
    ADIF3 = 0U;
    ADM0 = _${ConfigurationName}_ADM0_VALUE;
    ADM1 = _${ConfigurationName}_ADM1_VALUE;
    ADM2 = _${ConfigurationName}_ADM2_VALUE;
<#if ADSPMOD != "unvalue">
    ADSPMOD = _${ConfigurationName}_ADSPMOD_VALUE;
</#if>
    ADSHM = _${ConfigurationName}_SHMODE_VALUE;
    ADPRI = 0x00U;
<#if ADS0_Input != "NOTUSED">
    ADTRG0 = _${ConfigurationName}_ADS0_TRIGGER;
    ADS0 = _${ConfigurationName}_ADS0_INPUT;
    ADPRI |= _${ConfigurationName}_ADS0_PRIORITY;
    ADC0EN = 1U;
</#if>
<#if ADS1_Input != "NOTUSED">
    ADTRG1 = _${ConfigurationName}_ADS1_TRIGGER;
    ADS1 = _${ConfigurationName}_ADS1_INPUT;
    ADPRI |= _${ConfigurationName}_ADS1_PRIORITY;
    ADC1EN = 1U;
</#if>
<#if ADS2_Input != "NOTUSED">
    ADTRG2 = _${ConfigurationName}_ADS2_TRIGGER;
    ADS2 = _${ConfigurationName}_ADS2_INPUT;
    ADPRI |= _${ConfigurationName}_ADS2_PRIORITY;
    ADC2EN = 1U;
</#if>
<#if ADS3_Input != "NOTUSED">
    ADTRG3 = _${ConfigurationName}_ADS3_TRIGGER;
    ADS3 = _${ConfigurationName}_ADS3_INPUT;
    ADPRI |= _${ConfigurationName}_ADS3_PRIORITY;
    ADC3EN = 1U;
</#if>
    ADUL = _${ConfigurationName}_UPPER_BOUND;
    ADLL = _${ConfigurationName}_LOWER_BOUND;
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
<#if AD_INT0 == "enable">
    /* INTAD0 priority ${AD_INT0_PRIORITY} */
    ADIF0 = 0U;
    ADMK0 = 0U;
</#if>
<#if AD_INT1 == "enable">
    /* INTAD1 priority ${AD_INT1_PRIORITY} */
    ADIF1 = 0U;
    ADMK1 = 0U;
</#if>
<#if AD_INT2 == "enable">
    /* INTAD2 priority ${AD_INT2_PRIORITY} */
    ADIF2 = 0U;
    ADMK2 = 0U;
</#if>
<#if AD_INT3 == "enable">
    /* INTAD3 priority ${AD_INT3_PRIORITY} */
    ADIF3 = 0U;
    ADMK3 = 0U;
</#if>
    ADCS = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    ADCS = 0U;
    ADMK0 = 1U;
    ADIF0 = 0U;
    ADMK1 = 1U;
    ADIF1 = 0U;
    ADMK2 = 1U;
    ADIF2 = 0U;
    ADMK3 = 1U;
    ADIF3 = 0U;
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

void R_${ConfigurationName}_Get_Result(uint8_t channel, uint16_t * const buffer)
{
    uint16_t result;

    switch (channel)
    {
        case 1U:
            result = ADCR1;
            break;
        case 2U:
            result = ADCR2;
            break;
        case 3U:
            result = ADCR3;
            break;
        default:
            result = ADCR0;
            break;
    }
<#if AD_ADTYP == "01">
    *buffer = (uint16_t)(result >> 8U);
<#else/>
<#if AD_ADTYP == "02">
    *buffer = (uint16_t)(result >> 4U);
<#else/>
    *buffer = (uint16_t)(result >> 6U);
</#if>
</#if>
}

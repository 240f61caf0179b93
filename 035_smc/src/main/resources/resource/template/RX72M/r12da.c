/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the D/A converter from the module stop state */
    MSTP(DA) = 0U;

    /* D/A control register (DACR): analog outputs off until Start, conversion control (DAE) */
    DA.DACR.BYTE = _1F_DA_DACR_DEFAULT | ${DA_CONVERSION};

    /* DADRm format select register (DADPR): data placement */
    DA.DADPR.BYTE = ${DA_DATA_FORMAT};

    /* D/A A/D synchronous start control register (DAADSCR): synchronize with S12AD1 */
    DA.DAADSCR.BYTE = ${DA_AD_SYNC};

    /* D/A output amplifier control register (DAAMPCR) */
    DA.DAAMPCR.BYTE = ${DA0_AMP} | ${DA1_AMP};

    R_${ConfigurationName}_Create_UserInit();
}
<#if DA0_OUTPUT == "_40_DA_DAOE0_ENABLE">

void R_${ConfigurationName}0_Start(void)
{
<#if DA0_AMP == "_40_DA_DAAMP0_ENABLE">
    volatile uint16_t w_count;

    /* Wait for the output amplifier to settle */
    for (w_count = 0U; w_count < _${DA1_WAIT}_DA_AMP_WAIT_COUNT; w_count++)
    {
        nop();
    }

</#if>
    /* Enable the DA0 analog output (DAOE0) */
    DA.DACR.BYTE |= ${DA0_OUTPUT};
}

void R_${ConfigurationName}0_Stop(void)
{
    DA.DACR.BYTE &= (uint8_t)~${DA0_OUTPUT};
}

void R_${ConfigurationName}0_Set_ConversionValue(uint16_t reg_value)
{
    /* D/A data register 0 (DADR0) */
    DA.DADR0 = reg_value;
}
</#if>
<#if DA1_OUTPUT == "_80_DA_DAOE1_ENABLE">

void R_${ConfigurationName}1_Start(void)
{
<#if DA1_AMP == "_80_DA_DAAMP1_ENABLE">
    volatile uint16_t w_count;

    /* Wait for the output amplifier to settle */
    for (w_count = 0U; w_count < _${DA1_WAIT}_DA_AMP_WAIT_COUNT; w_count++)
    {
        nop();
    }

</#if>
    /* Enable the DA1 analog output (DAOE1) */
    DA.DACR.BYTE |= ${DA1_OUTPUT};
}

void R_${ConfigurationName}1_Stop(void)
{
    DA.DACR.BYTE &= (uint8_t)~${DA1_OUTPUT};
}

void R_${ConfigurationName}1_Set_ConversionValue(uint16_t reg_value)
{
    /* D/A data register 1 (DADR1) */
    DA.DADR1 = reg_value;
}
</#if>

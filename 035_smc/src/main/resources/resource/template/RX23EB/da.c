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
    volatile uint16_t w_count;

    /* Release the D/A converter from the module stop state */
    MSTP(DA) = 0U;

    /* Wait for the D/A converter to settle */
    for (w_count = 0U; w_count < _${DA_WAIT}_DA_WAIT_COUNT; w_count++)
    {
        nop();
    }

    /* D/A control register (DACR): analog output off until Start */
    DA.DACR.BYTE = _1F_DA_DACR_DEFAULT;

    /* D/A output pull-down control register (DAPDCR): output impedance while the output is off */
    DA.DAPDCR.BYTE = ${DA0_IMPEDANCE};

    /* D/A A/D synchronous start control register (DAADSCR) */
    DA.DAADSCR.BYTE = ${DA_AD_SYNC};

    /* D/A output amplifier control register (DAAMPCR) */
    DA.DAAMPCR.BYTE = ${DA0_AMP};

    R_${ConfigurationName}_Create_UserInit();
}
<#if DA0_OUTPUT == "_40_DA_DAOE0_ENABLE">

void R_${ConfigurationName}0_Start(void)
{
<#if DA0_AMP == "_40_DA_DAAMP0_ENABLE">
    volatile uint16_t w_count;

    /* Wait for the output amplifier to settle */
    for (w_count = 0U; w_count < _${DA_AMP_WAIT}_DA_AMP_WAIT_COUNT; w_count++)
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

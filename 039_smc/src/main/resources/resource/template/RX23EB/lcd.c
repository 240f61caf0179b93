/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

static void r_${ConfigurationName}_wait(uint32_t count)
{
    volatile uint32_t w;

    for (w = 0UL; w < count; w++)
    {
        nop();
    }
}

void R_${ConfigurationName}_Create(void)
{
    /* Stop the display and the voltage generator */
    LCD.LCDM1.BYTE = 0x00U;

    /* Release the LCD from the module stop state */
    MSTP(LCD) = 0U;

    /* LCD source clock (LCDSCLKCR) */
    SYSTEM.LCDSCLKCR.BYTE = ${LCD_CLOCK_SOURCE};
    SYSTEM.LCDSCLKCR.BYTE |= _80_LCD_CLOCK_ENABLE;

    /* Drive waveform, voltage generator, time slices and bias (LCDM0) */
    LCD.LCDM0.BYTE = ${LCD_LWAVE} | ${LCD_MDSET} | ${LCD_DUTY_BIAS};

    /* LCD clock divider (LCDC0) */
    LCD.LCDC0.BYTE = _${ConfigurationName}_LCDC0_VALUE;

    /* Display data area (LCDM1) and the voltage boost level for VCC at or below 3.8 V (LCDVLM) */
    LCD.LCDM1.BYTE = ${LCD_DISPLAY_AREA};
    LCD.LCDM1.BIT.LCDVLM = ${LCD_VCC_LOW}U;
<#if LCD_MDSET == "_10_LCD_INTERNAL_BOOSTING">

    /* Reference voltage of the internal voltage boosting (VLCD), then its setup time */
    LCD.VLCD.BYTE = ${LCD_VLCD};
    r_${ConfigurationName}_wait(_${ConfigurationName}_REF_WAIT);
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if LCD_MDSET == "_10_LCD_INTERNAL_BOOSTING">
    /* Start the voltage boosting and wait until it is stable */
    LCD.LCDM1.BIT.VLCON = 1U;
    r_${ConfigurationName}_wait(_${ConfigurationName}_BOOST_WAIT);
</#if>
<#if LCD_MDSET == "_20_LCD_CAPACITOR_SPLIT">
    /* Start the capacitor split and wait until it is stable */
    LCD.LCDM1.BIT.VLCON = 1U;
    r_${ConfigurationName}_wait(_${ConfigurationName}_CAPACITOR_WAIT);
</#if>
    /* Display on; segment and common outputs on while segment pins are in use (SCOC) */
    LCD.LCDM1.BIT.LCDON = 1U;
    LCD.LCDM1.BIT.SCOC = ${LCD_SEG_USED}U;
}

void R_${ConfigurationName}_Stop(void)
{
    LCD.LCDM1.BIT.SCOC = 0U;
    LCD.LCDM1.BIT.LCDON = 0U;
    LCD.LCDM1.BIT.VLCON = 0U;
}

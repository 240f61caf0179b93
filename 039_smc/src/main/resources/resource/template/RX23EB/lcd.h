/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_lcd.h"

/* LCD source clock: LCDSRCCLK / divider (LCDC0), frame frequency as set in the component */
#define _${ConfigurationName}_LCDC0_VALUE      (${LCD_LCDC0})
/* Wait counts (ICLK loop cycles): reference voltage setup, voltage boosting, capacitor split */
#define _${ConfigurationName}_REF_WAIT         (0x${LCD_REF_WAIT}UL)
#define _${ConfigurationName}_BOOST_WAIT       (0x${LCD_BOOST_WAIT}UL)
#define _${ConfigurationName}_CAPACITOR_WAIT   (0x${LCD_CAPACITOR_WAIT}UL)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

/***********************************************************************************************************************
* File Name        : Config_ITL000.h
* Description      : This file implements device driver for Config_ITL000.
***********************************************************************************************************************/

#ifndef CFG_Config_ITL000_H
#define CFG_Config_ITL000_H

#include "r_cg_macrodriver.h"

/* Compare value of ITL000 */
#define _ITL000_COMPARE_VALUE    (0x0063U)
/* Interrupt TML32_OUTI: vector 16, CLIC interrupt number 35 */
#define _ITL000_INTERRUPT_NUMBER    (35U)

void R_Config_ITL000_Create(void);
void R_Config_ITL000_Start(void);
void R_Config_ITL000_Stop(void);
void R_Config_ITL000_Create_UserInit(void);

#endif

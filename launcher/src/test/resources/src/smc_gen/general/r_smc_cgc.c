/***********************************************************************************************************************
* Copyright (C) 2023 Example Corporation
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_smc_cgc.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Clock settings of the CGC (clock generation circuit).
* Creation Date    : 2026-12-14
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_smc_cgc.h"
#include "r_cg_userdefine.h"
/* Start user code for include. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

void R_CGC_Create(void)
{
    /* Clock sources (1: operating, 0: stopped): HOCO 1, MOCO 1, main clock 0, sub-clock 0 */
    /* System clock: source 0 (0: HOCO, 1: MOCO, 2: LOCO, 3: main clock, 4: sub-clock), ICLK 32 MHz (divided by 1), PCLKB 32 MHz (divided by 1) */
    /* Low-speed clock of TML32, UARTA and REMC: 0 (0: LOCO, 1: sub-clock) */
    R_CGC_Create_UserInit();
}

/***********************************************************************************************************************
* Copyright (C) 2023 Example Corporation
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_smc_cgc.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the CGC (clock generation circuit).
* Creation Date    : 2026-12-14
***********************************************************************************************************************/

#ifndef CGC_H
#define CGC_H

/* Operation of the clock sources: 1 operating, 0 stopped */
#define _CGC_HOCO_OPERATION          (1U)
#define _CGC_MOCO_OPERATION          (1U)
#define _CGC_MAIN_CLOCK_OPERATION    (0U)
#define _CGC_SUBCLOCK_OPERATION      (0U)
/* System clock source: 0 HOCO, 1 MOCO, 2 LOCO, 3 main clock (external clock input), 4 sub-clock */
#define _CGC_CLOCK_SOURCE            (0U)
#define _CGC_ICLK_DIVIDER            (1U)
#define _CGC_PCLKB_DIVIDER           (1U)
/* Low-speed clock of TML32, UARTA and REMC: 0 LOCO, 1 sub-clock */
#define _CGC_LCLK_SOURCE             (0U)

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

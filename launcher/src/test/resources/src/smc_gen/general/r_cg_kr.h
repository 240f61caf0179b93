/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_kr.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the key interrupt (KEY) peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef KR_H
#define KR_H

#include "r_cg_macrodriver.h"

/* Key return control register (KRCTL) */
/* Detection edge (KREG) */
#define _00_KR_KREG_FALLING                     (0x00U)
#define _01_KR_KREG_RISING                      (0x01U)
/* Key return flag usage (KRMD) */
#define _00_KR_KRMD_NOT_USE_FLAG                (0x00U)
#define _80_KR_KRMD_USE_FLAG                    (0x80U)

/* Key return mode register (KRM) */
#define _01_KR_KRM00_ENABLE                     (0x01U)
#define _02_KR_KRM01_ENABLE                     (0x02U)
#define _04_KR_KRM02_ENABLE                     (0x04U)
#define _08_KR_KRM03_ENABLE                     (0x08U)
#define _10_KR_KRM04_ENABLE                     (0x10U)
#define _20_KR_KRM05_ENABLE                     (0x20U)

#endif

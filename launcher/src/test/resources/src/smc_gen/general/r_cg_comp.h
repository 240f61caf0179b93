/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_comp.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the COMP peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef COMP_H
#define COMP_H

#include "r_cg_macrodriver.h"

/* Comparator speed */
#define _00_COMP_SPEED_LOW                      (0x00U)
#define _01_COMP_SPEED_HIGH                     (0x01U)
/* Comparator reference voltage and input voltage range */
#define _00_COMP_REFERENCE_IVREF                (0x00U)
#define _01_COMP_REFERENCE_DA                   (0x01U)
#define _02_COMP_REFERENCE_INTERNAL             (0x02U)
#define _04_COMP_RANGE_QUARTER_VCC              (0x04U)
/* Comparator detection edge and digital filter */
#define _00_COMP_EDGE_RISING                    (0x00U)
#define _04_COMP_EDGE_FALLING                   (0x04U)
#define _08_COMP_EDGE_BOTH                      (0x08U)
#define _01_COMP_FILTER_PCLKB                   (0x01U)
#define _02_COMP_FILTER_PCLKB8                  (0x02U)
#define _03_COMP_FILTER_PCLKB32                 (0x03U)
/* Comparator output (VCOUT) */
#define _00_COMP_VCOUT_DISABLE                  (0x00U)
#define _02_COMP_VCOUT_ENABLE                   (0x02U)
#define _01_COMP_VCOUT_INVERTED                 (0x01U)

#endif

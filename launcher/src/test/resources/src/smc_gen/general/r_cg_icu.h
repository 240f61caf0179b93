/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_icu.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : General header file for the ICU peripheral.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef ICU_H
#define ICU_H

#include "r_cg_macrodriver.h"

/* IRQ pin interrupt control registers (IRQCRi) */
/* Detection (IRQMD) */
#define _00_ICU_IRQ_EDGE_FALLING                (0x00U)
#define _01_ICU_IRQ_EDGE_RISING                 (0x01U)
#define _02_ICU_IRQ_EDGE_BOTH                   (0x02U)
#define _03_ICU_IRQ_LOW_LEVEL                   (0x03U)
/* Digital filter sampling clock (FCLKSEL) */
#define _00_ICU_IRQ_FILTER_PCLKB_DIV1           (0x00U)
#define _10_ICU_IRQ_FILTER_PCLKB_DIV8           (0x10U)
#define _20_ICU_IRQ_FILTER_PCLKB_DIV32          (0x20U)
#define _30_ICU_IRQ_FILTER_PCLKB_DIV64          (0x30U)
/* Digital filter enable (FLTEN) */
#define _80_ICU_IRQ_FILTER_ENABLE               (0x80U)

/* NMI pin interrupt control register (NMICR) */
/* Detection (NMIMD) */
#define _00_ICU_NMI_EDGE_FALLING                (0x00U)
#define _01_ICU_NMI_EDGE_RISING                 (0x01U)
/* Digital filter sampling clock (NFCLKSEL) */
#define _00_ICU_NMI_FILTER_PCLKB_DIV1           (0x00U)
#define _10_ICU_NMI_FILTER_PCLKB_DIV8           (0x10U)
#define _20_ICU_NMI_FILTER_PCLKB_DIV32          (0x20U)
#define _30_ICU_NMI_FILTER_PCLKB_DIV64          (0x30U)
/* Digital filter enable (NFLTEN) */
#define _80_ICU_NMI_FILTER_ENABLE               (0x80U)

#endif

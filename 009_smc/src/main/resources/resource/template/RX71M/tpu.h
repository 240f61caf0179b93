/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef TPU_PCM_REGISTER_BITS
#define TPU_PCM_REGISTER_BITS
/* TCR: counter clear */
#define _00_TPU_CKCL_DIS        (0x00U)
#define _20_TPU_CKCL_A          (0x20U)
#define _40_TPU_CKCL_B          (0x40U)
#define _60_TPU_CKCL_SYN        (0x60U)
/* TMDR: phase counting modes */
#define _04_TPU_PHASE_COUNTING1 (0x04U)
#define _05_TPU_PHASE_COUNTING2 (0x05U)
#define _06_TPU_PHASE_COUNTING3 (0x06U)
#define _07_TPU_PHASE_COUNTING4 (0x07U)
/* TIOR: TIOCAn (IOA) and TIOCBn (IOB) */
#define _00_TPU_IOA_DISABLE     (0x00U)
#define _01_TPU_IOA_LL          (0x01U)
#define _02_TPU_IOA_LH          (0x02U)
#define _03_TPU_IOA_LT          (0x03U)
#define _05_TPU_IOA_HL          (0x05U)
#define _06_TPU_IOA_HH          (0x06U)
#define _07_TPU_IOA_HT          (0x07U)
#define _08_TPU_IOA_IR          (0x08U)
#define _09_TPU_IOA_IF          (0x09U)
#define _0A_TPU_IOA_IB          (0x0AU)
#define _0C_TPU_IOA_EX          (0x0CU)
#define _00_TPU_IOB_DISABLE     (0x00U)
#define _10_TPU_IOB_LL          (0x10U)
#define _20_TPU_IOB_LH          (0x20U)
#define _30_TPU_IOB_LT          (0x30U)
#define _50_TPU_IOB_HL          (0x50U)
#define _60_TPU_IOB_HH          (0x60U)
#define _70_TPU_IOB_HT          (0x70U)
#define _80_TPU_IOB_IR          (0x80U)
#define _90_TPU_IOB_IF          (0x90U)
#define _A0_TPU_IOB_IB          (0xA0U)
#define _C0_TPU_IOB_EX          (0xC0U)
/* NFCR: noise filters and their clock */
#define _01_TPU_NFAEN_ENABLE    (0x01U)
#define _02_TPU_NFBEN_ENABLE    (0x02U)
#define _00_TPU_NFCS_PCLK_1     (0x00U)
#define _10_TPU_NFCS_PCLK_8     (0x10U)
#define _20_TPU_NFCS_PCLK_32    (0x20U)
#define _30_TPU_NFCS_EXCLK      (0x30U)
/* TIER: interrupt requests and A/D conversion start request */
#define _01_TPU_TGIA_ENABLE     (0x01U)
#define _02_TPU_TGIB_ENABLE     (0x02U)
#define _10_TPU_TCIV_ENABLE     (0x10U)
#define _20_TPU_TCIU_ENABLE     (0x20U)
#define _80_TPU_TTGE_ENABLE     (0x80U)
/* Interrupt priority levels */
#define _00_TPU_PRIORITY_LEVEL0        (0U)
#define _01_TPU_PRIORITY_LEVEL1        (1U)
#define _02_TPU_PRIORITY_LEVEL2        (2U)
#define _03_TPU_PRIORITY_LEVEL3        (3U)
#define _04_TPU_PRIORITY_LEVEL4        (4U)
#define _05_TPU_PRIORITY_LEVEL5        (5U)
#define _06_TPU_PRIORITY_LEVEL6        (6U)
#define _07_TPU_PRIORITY_LEVEL7        (7U)
#define _08_TPU_PRIORITY_LEVEL8        (8U)
#define _09_TPU_PRIORITY_LEVEL9        (9U)
#define _0A_TPU_PRIORITY_LEVEL10       (10U)
#define _0B_TPU_PRIORITY_LEVEL11       (11U)
#define _0C_TPU_PRIORITY_LEVEL12       (12U)
#define _0D_TPU_PRIORITY_LEVEL13       (13U)
#define _0E_TPU_PRIORITY_LEVEL14       (14U)
#define _0F_TPU_PRIORITY_LEVEL15       (15U)
#endif

/* Interrupt priorities (IPR of the software configurable interrupt B vectors) */
#define _${ConfigurationName}_TGI${n0}A_PRIORITY    (${TGIA_PRIORITY})
#define _${ConfigurationName}_TGI${n0}B_PRIORITY    (${TGIB_PRIORITY})
#define _${ConfigurationName}_TCI${n0}V_PRIORITY    (${TCIV_PRIORITY})
#define _${ConfigurationName}_TCI${n0}U_PRIORITY    (${TCIU_PRIORITY})

/* General register values (TGR) */
#define _${ConfigurationName}_TGRA_VALUE    (0x${TPU_TGRA_VALUE}U)
#define _${ConfigurationName}_TGRB_VALUE    (0x${TPU_TGRB_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif

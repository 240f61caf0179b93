/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : MMU page table areas set on the MMU page.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef R_MMU_DRV_SC_CFG_H
#define R_MMU_DRV_SC_CFG_H

#include <stdint.h>

/* One row an area: virtual address, physical address, size in MB and its attribute (MMU_ATTR_*, defined by the
   MMU driver). */
static const uint32_t r_mmu_sc_area_table[][4] =
{
<#foreach var_entry in getSubTag()>
    { ${MMU_VIRTUAL_ADDRESS}, ${MMU_PHYSICAL_ADDRESS}, ${MMU_SIZE}, ${MMU_ATTRIBUTES} },
</#foreach>
};

#endif /* R_MMU_DRV_SC_CFG_H */

/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the IICA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef IICA_COMMON_H
#define IICA_COMMON_H

#include "r_cg_iica.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif

/* The linker script of a RISC-V LLVM project for R9A02G021 in its plainest form (code flash 128 KB, RAM 16 KB), which the
   project generator puts in the project's src folder: copy it to src/linker_script.ld beside the example in the workbench. */
OUTPUT_ARCH(riscv)
ENTRY(_start)

MEMORY
{
	ROM (rx)  : ORIGIN = 0x00000000, LENGTH = 0x20000
	RAM (rwx) : ORIGIN = 0x20000000, LENGTH = 0x4000
}

SECTIONS
{
	.text :
	{
		KEEP(*(.vectors))
		*(.text .text.*)
		*(.rodata .rodata.*)
		_etext = .;
	} >ROM
	.data : AT(_etext)
	{
		*(.data .data.*)
	} >RAM
	.bss (NOLOAD) :
	{
		*(.bss .bss.*)
		*(COMMON)
	} >RAM
}

package com.S.v.S.cache;

/** Columns read from the Windows computer-system table to tell a virtual machine. */
enum WmiComputerSystemProperty {
    Manufacturer,
    Model
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

public class FullScan
{
}

/*
 * Distinct static int constants, starting at zero, that identify values by number.
 */
package com.zennerio.core;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}

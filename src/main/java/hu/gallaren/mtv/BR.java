/*
 * Maps data-binding variable names to the integer ids 0, 1 and 2.
 */
package hu.gallaren.mtv;

public class BR {
  public static final int _all = 0;

  public static final int uiState = 1;

  public static final int viewModel = 2;
}

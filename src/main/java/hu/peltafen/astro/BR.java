package hu.peltafen.astro;

/**
 * Ids of the bindable variables, in the binding compiler's form: _all is 0, the rest follow in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int backVisibility = 1;

  public static final int icon = 2;

  public static final int planetsVisibility = 3;

  public static final int settingsVisibility = 4;

  public static final int title = 5;

  public static final int viewModel = 6;
}

/*
 * Gives each bindable name a fixed int id, numbered 0 to 31 in alphabetical order after _all. The
 * binding classes compare incoming ids against these values. setVariable accepts a model only when
 * its id matches: ActivityMainBindingImpl checks 30, the value of viewModel. The change callbacks
 * treat _all as a change to the whole object.
 */
package alex.mkeja;

public class BR {
  /**
   * Zero is the id that onChangeAppBar in each binding class reads as a whole-object change, and
   * it then marks the app bar flag dirty.
   */
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int comment = 2;

  public static final int constituency = 3;

  public static final int constituencyId = 4;

  public static final int county = 5;

  public static final int countyId = 6;

  public static final int feature = 7;

  public static final int featureClickListener = 8;

  public static final int house = 9;

  public static final int item = 10;

  public static final int land = 11;

  public static final int landSize = 12;

  public static final int limit = 13;

  public static final int mainViewModel = 14;

  public static final int mode = 15;

  public static final int notification = 16;

  public static final int picture = 17;

  public static final int position = 18;

  public static final int property = 19;

  public static final int propertyOwnerId = 20;

  public static final int propertyPic = 21;

  public static final int room = 22;

  public static final int roomClickListener = 23;

  public static final int section = 24;

  public static final int selectedFeatures = 25;

  public static final int selectedLandSize = 26;

  public static final int signInViewModel = 27;

  public static final int signUpSignInViewModel = 28;

  public static final int validatePhoneNumberViewModel = 29;

  public static final int viewModel = 30;

  public static final int ward = 31;
}

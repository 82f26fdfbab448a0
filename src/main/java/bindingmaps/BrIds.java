package bindingmaps;

import android.util.SparseArray;

/**
 * BR id to name for the app's mapper. No layout declares variables, so only the "_all" id (0)
 * is known.
 */
public class BrIds {
  public static final SparseArray<String> keys = new SparseArray<String>(1);

  static {
    keys.put(0, "_all");
  }
}

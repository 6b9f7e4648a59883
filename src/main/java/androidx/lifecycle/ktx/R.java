package androidx.lifecycle.ktx;

public final class R {
  private R() {}

  public static final class id {
    /**
     * A <code>View</code> tag that can be used to associate a <code>LifecycleOwner</code> with a
     * subtree of the view hierarchy.
     */
    public static final int view_tree_lifecycle_owner = 2131363149;

    private id() {}
  }
}

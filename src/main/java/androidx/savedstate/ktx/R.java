package androidx.savedstate.ktx;

public final class R {
  private R() {}

  public static final class id {
    /**
     * A <code>View</code> tag that can be used to associate a
     * <code>SavedStateRegistryOwner</code> with a subtree of the view hierarchy.
     */
    public static final int view_tree_saved_state_registry_owner = 2131363150;

    private id() {}
  }
}

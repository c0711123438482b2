package app.settings;

@xa.e_2
@xa.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@xa.x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KeySetSupplier implements xa.h_2 {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  // Returns the holder singleton, so repeated calls share one instance.
  public static KeySetSupplier create() {
    return KeySetSupplierHolder.INSTANCE;
  }

  public static boolean getValue() {
    return true;
  }

  public Boolean getKey() {
    return Boolean.TRUE;
  }

  public static final class KeySetSupplierHolder {
    @SuppressWarnings("InlineMeInliner")
    public static final KeySetSupplier INSTANCE = new KeySetSupplier();
  }
}

/*
 * Dagger factory for the HiltViewModelMap.KeySet qualifier that returns TRUE from get in every
 * case. create returns a single instance kept in a nested holder, which is created on the holder's
 * first use. Callers can use the static getValue to get the same result without an instance.
 */
package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KeySetSupplier implements dagger.internal.Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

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
